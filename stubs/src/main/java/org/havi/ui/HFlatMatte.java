/*
 * Stand-in for the player's platform class org.havi.ui.HFlatMatte (see README.md).
 */
package org.havi.ui;

/**
 * One opacity for the whole component: 0 is clear, 1 opaque.
 */
public class HFlatMatte implements HMatte
{
	private float data = 1.0f;

	public HFlatMatte()
	{
	}

	public HFlatMatte(float data)
	{
		this.data = data;
	}

	public void setMatteData(float data)
	{
		this.data = data;
	}

	public float getMatteData()
	{
		return data;
	}
}
