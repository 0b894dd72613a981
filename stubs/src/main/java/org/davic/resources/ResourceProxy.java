/*
 * Stand-in for the player's platform interface org.davic.resources.ResourceProxy (see README.md).
 */
package org.davic.resources;

/**
 * Stands for a resource towards its client.
 */
public interface ResourceProxy
{
	public ResourceClient getClient();
}
