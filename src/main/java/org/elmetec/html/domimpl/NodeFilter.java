/*
 * Predicate handed to the descendant walk; it decides for each node whether that node is
 * collected.
 */
package org.elmetec.html.domimpl;

/**
 * Chooses the nodes that NodeImpl.getDescendents returns.
 */
public interface NodeFilter {
	public boolean accept(NodeImpl node);
}
