package org.elmetec.html.renderer;

/**
 * Bounds taken by floating content beside a block; the layout floats nothing, so it passes null.
 */
public interface FloatingBounds
{
}
