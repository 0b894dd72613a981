package org.elmetec.html.renderer;

/**
 * The frame (page panel) that a layout is done for.
 */
public interface FrameContext
{
}
