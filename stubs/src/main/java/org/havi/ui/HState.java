/*
 * Stand-in for the player's platform interface org.havi.ui.HState (the real one runs only inside a
 * Blu-ray player; see README.md). The constant values are the platform's.
 */
package org.havi.ui;

/**
 * The interaction states of a component: NORMAL_STATE with the focused, actioned and disabled
 * bits added. ALL_STATES, given to a content setter, stands for every state.
 */
public interface HState
{
	public static final int FOCUSED_STATE_BIT = 1;
	public static final int ACTIONED_STATE_BIT = 2;
	public static final int DISABLED_STATE_BIT = 4;
	public static final int FIRST_STATE = 128;
	public static final int NORMAL_STATE = 128;
	public static final int FOCUSED_STATE = 129;
	public static final int ACTIONED_STATE = 130;
	public static final int ACTIONED_FOCUSED_STATE = 131;
	public static final int DISABLED_STATE = 132;
	public static final int DISABLED_FOCUSED_STATE = 133;
	public static final int DISABLED_ACTIONED_STATE = 134;
	public static final int DISABLED_ACTIONED_FOCUSED_STATE = 135;
	public static final int ALL_STATES = 7;
	public static final int LAST_STATE = 135;
}
