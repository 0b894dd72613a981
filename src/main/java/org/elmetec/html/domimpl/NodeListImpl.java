/*
 * Wraps a node's child list for indexed reading; it reads the list it was given, so it shows later
 * changes to that list.
 */
package org.elmetec.html.domimpl;

import java.util.List;

/**
 * Read-only view of the children of a node.
 */
public class NodeListImpl {
	private final List nodes;

	public NodeListImpl(final List nodes) {
		this.nodes = nodes;
	}

	public int getLength() {
		return this.nodes.size();
	}

	/**
	 * Returns null when the index is out of range.
	 */
	public NodeImpl item(final int index) {
		// Out-of-range indexes give null instead of throwing, so callers need no range checks of
		// their own.
		if(index < 0 || index >= this.nodes.size()) {
			return null;
		}
		return (NodeImpl) this.nodes.get(index);
	}
}
