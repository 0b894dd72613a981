/*
 * Lays out only the first child of a container: the child fills the area inside the insets, and
 * the preferred and minimum sizes are the child's plus the insets. The manager keeps no state, so
 * one shared instance serves every container, and add and remove notifications are ignored.
 */
package org.elmetec.util.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Layout of a container that wraps one component: the component fills the container, and the
 * container's preferred size is the component's.
 */
public class WrapperLayout implements LayoutManager {
	private static final WrapperLayout instance = new WrapperLayout();

	public static WrapperLayout getInstance() {
		return instance;
	}

	public void addLayoutComponent(final String name, final Component comp) {
	}

	public void removeLayoutComponent(final Component comp) {
	}

	public Dimension preferredLayoutSize(final Container parent) {
		final Insets insets = parent.getInsets();
		// An empty container measures as its insets alone; children after the first are never
		// placed or measured.
		final Dimension size = parent.getComponentCount() == 0 ? new Dimension() : parent.getComponent(0).getPreferredSize();
		return new Dimension(size.width + insets.left + insets.right, size.height + insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(final Container parent) {
		final Insets insets = parent.getInsets();
		final Dimension size = parent.getComponentCount() == 0 ? new Dimension() : parent.getComponent(0).getMinimumSize();
		return new Dimension(size.width + insets.left + insets.right, size.height + insets.top + insets.bottom);
	}

	public void layoutContainer(final Container parent) {
		if(parent.getComponentCount() > 0) {
			final Insets insets = parent.getInsets();
			parent.getComponent(0).setBounds(insets.left, insets.top, parent.getWidth() - insets.left - insets.right,
					parent.getHeight() - insets.top - insets.bottom);
		}
	}
}
