/*
 * Runs the HAVi samples HTButtonTest and HGraphicButtonSample without a display and checks what
 * they leave in the default HScene: whether it is shown, and the number, bounds, colours, text and
 * alignment of their buttons. The factory returns the same scene object to every test, so
 * emptyScene resets it before each one. Each sample fills the scene and shows it from its
 * constructor alone.
 */
package org.elmetec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import org.havi.ui.HGraphicButton;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HState;
import org.havi.ui.HTextButton;
import org.havi.ui.HVisible;
import org.junit.Before;
import org.junit.Test;

/**
 * Builds each sample headless and reads the default scene it fills.
 */
public class SamplesTest
{
	private HScene scene;

	/** The default scene is shared by all the tests of a run: empty and hide it, give it its size. */
	@Before
	public void emptyScene()
	{
		scene = HSceneFactory.getInstance().getDefaultHScene();
		// Removing the children and hiding the scene undo what an earlier sample did, so the count
		// and isVisible checks see only this test's sample; a null layout keeps each button at the
		// bounds the sample gives it.
		scene.removeAll();
		scene.setLayout(null);
		// The full size is set again because the graphic button sample shrinks the scene to
		// 500x400.
		scene.setBounds(0, 0, 1920, 1080);
		scene.setVisible(false);
	}

	@Test
	public void textButtonSampleShowsThreeGrayTextButtons()
	{
		new HTButtonTest();
		assertTrue(scene.isVisible());
		assertEquals(3, scene.getComponentCount());
		for(int i = 0; i < 3; i++)
		{
			HTextButton button = (HTextButton) scene.getComponent(i);
			// Buttons come in the order they were added, Text1 to Text3, with the same text in the
			// normal and actioned states.
			assertEquals("Text" + (i + 1), button.getTextContent(HState.NORMAL_STATE));
			assertEquals("Text" + (i + 1), button.getTextContent(HState.ACTIONED_STATE));
			assertEquals(Color.gray, button.getBackground());
			assertEquals(HVisible.BACKGROUND_FILL, button.getBackgroundMode());
			assertEquals(HVisible.HALIGN_LEFT, button.getHorizontalAlignment());
			assertEquals(HVisible.VALIGN_TOP, button.getVerticalAlignment());
		}
		// Only the middle button's bounds are checked.
		assertEquals(new Rectangle(350, 350, 100, 50), scene.getComponent(1).getBounds());
	}

	@Test
	public void graphicButtonSampleShowsFivePinkButtonsOnABlueScene() throws Exception
	{
		new HGraphicButtonSample();
		assertTrue(scene.isVisible());
		assertEquals(new Rectangle(0, 0, 500, 400), scene.getBounds());
		assertEquals(Color.blue, scene.getBackground());
		assertEquals(HScene.BACKGROUND_FILL, scene.getBackgroundMode());
		// Bounds are in add order; the fifth starts at x 800, past the right edge of the 500-wide
		// scene.
		Rectangle[] bounds = {new Rectangle(50, 50, 100, 100), new Rectangle(150, 150, 100, 100),
				new Rectangle(250, 250, 100, 100), new Rectangle(350, 150, 100, 100), new Rectangle(800, 50, 300, 300)};
		assertEquals(5, scene.getComponentCount());
		for(int i = 0; i < 5; i++)
		{
			Component button = scene.getComponent(i);
			assertTrue(button instanceof HGraphicButton);
			assertEquals(bounds[i], button.getBounds());
			assertEquals(Color.pink, button.getBackground());
		}
		// Index 3 is the fourth button, the one given an action command.
		HGraphicButton hgb4 = (HGraphicButton) scene.getComponent(3);
		assertEquals("ActionCommand", hgb4.getActionCommand());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer so the sample's output can be counted, and the
		// finally block puts it back even if the call throws.
		System.setOut(new PrintStream(printed, true));
		try
		{
			// Enter on the focused button: headless AWT has no focus, so the stand-in's action is called.
			Method action = HVisible.class.getDeclaredMethod("action");
			action.setAccessible(true);
			action.invoke(hgb4);
		}
		finally
		{
			System.setOut(out);
		}
		// One occurrence followed by more text splits the output into two pieces, so the count is
		// 1; the output itself is the failure message.
		assertEquals(printed.toString(), 1, printed.toString().split("Action performed").length - 1);
	}
}
