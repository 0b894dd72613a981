package org.elmetec.html.renderer;

/**
 * A point of the rendered page that a text selection starts or ends at.
 */
public class RenderableSpot
{
}
