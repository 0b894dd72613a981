/*
 * Forms the tree: each node holds its owner document, a parent link and an ordered child list, and
 * appendChild keeps both sides in step. The walks here (text content, filtered descendants) run
 * over the child list in document order. Render state is passed down the parent chain from a root
 * that makes a default one.
 */
package org.elmetec.html.domimpl;

import java.util.ArrayList;

import org.elmetec.html.style.RenderState;

/**
 * A node of the document tree: it holds its children in document order.
 */
public class NodeImpl {
	protected NodeImpl parentNode;
	protected HTMLDocumentImpl document;
	/**
	 * This list is shared with the NodeListImpl views handed out, so those views see later
	 * appends.
	 */
	private final ArrayList childNodes = new ArrayList();
	private RenderState rootState;

	public NodeImpl(final HTMLDocumentImpl document) {
		this.document = document;
	}

	public NodeImpl getParentNode() {
		return this.parentNode;
	}

	public NodeListImpl getChildNodes() {
		// Each call makes a new view, but over the live list rather than a copy.
		return new NodeListImpl(this.childNodes);
	}

	/**
	 * Moves the child here from its old parent, if it had one.
	 */
	public NodeImpl appendChild(final NodeImpl child) {
		// The child is detached first so it is never the child of two parents; appending a node to
		// its own parent moves it to the end.
		if(child.parentNode != null) {
			child.parentNode.childNodes.remove(child);
		}
		child.parentNode = this;
		this.childNodes.add(child);
		return child;
	}

	public HTMLDocumentImpl getOwnerDocument() {
		return this.document;
	}

	public String getNodeName() {
		return "#node";
	}

	/**
	 * The text of all text nodes below this one, in document order.
	 */
	public String getTextContent() {
		final StringBuffer sb = new StringBuffer();
		// Each child adds its own text recursively, and only TextImpl ends the recursion by
		// returning its data.
		final int count = this.childNodes.size();
		for(int i = 0; i < count; i++) {
			sb.append(((NodeImpl) this.childNodes.get(i)).getTextContent());
		}
		return sb.toString();
	}

	/**
	 * The descendants that the filter accepts, in document order. When nestIntoMatchingNodes is
	 * false, the children of an accepted node are not looked at.
	 */
	public ArrayList getDescendents(final NodeFilter filter, final boolean nestIntoMatchingNodes) {
		final ArrayList list = new ArrayList();
		this.addDescendents(filter, nestIntoMatchingNodes, list);
		return list;
	}

	private void addDescendents(final NodeFilter filter, final boolean nest, final ArrayList list) {
		final int count = this.childNodes.size();
		for(int i = 0; i < count; i++) {
			final NodeImpl child = (NodeImpl) this.childNodes.get(i);
			// A rejected node is always searched inside; an accepted one is searched inside only
			// when nest is true.
			if(filter.accept(child)) {
				list.add(child);
				if(!nest) {
					continue;
				}
			}
			child.addDescendents(filter, nest, list);
		}
	}

	/**
	 * A node that is not an element has the state of its parent; the root has the default state.
	 */
	public RenderState getRenderState() {
		// The parent is asked on every call, so a text node always follows its element's state.
		if(this.parentNode != null) {
			return this.parentNode.getRenderState();
		}
		// Only a root node builds a state, lazily, with no parent state and no element.
		if(this.rootState == null) {
			this.rootState = new RenderState(null, null);
		}
		return this.rootState;
	}
}
