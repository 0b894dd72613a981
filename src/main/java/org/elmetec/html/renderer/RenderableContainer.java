/*
 * Declares the single add method through which layout code hands page components to their holder.
 */
package org.elmetec.html.renderer;

import java.awt.Component;

/**
 * The container that the layout places a page's components in, in document order.
 */
public interface RenderableContainer
{
	public Component add(Component component);
}
