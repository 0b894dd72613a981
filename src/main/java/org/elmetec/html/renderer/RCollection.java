package org.elmetec.html.renderer;

/**
 * A renderable that holds others: the block a list is laid out in.
 */
public interface RCollection
{
}
