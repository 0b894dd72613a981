/*
 * Holds the filter that picks option elements, which a select uses to count its options.
 */
package org.elmetec.html.domimpl;

/**
 * The options of a select element.
 */
public class HTMLOptionsCollectionImpl {
	/** Accepts the option elements. */
	public static final NodeFilter OPTION_FILTER = new NodeFilter() {
		public boolean accept(final NodeImpl node) {
			return node instanceof HTMLOptionElementImpl;
		}
	};
}
