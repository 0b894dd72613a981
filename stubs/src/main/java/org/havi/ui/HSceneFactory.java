/*
 * Stand-in for the player's platform class org.havi.ui.HSceneFactory (the real one runs only
 * inside a Blu-ray player; see README.md). Written from the project's callers.
 */
package org.havi.ui;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;

/**
 * Gives the one default scene. Unless AWT is headless the scene is put in an undecorated
 * 1920x1080 window, shown at once as a player's screen is, that draws the background image behind
 * the scene.
 */
public class HSceneFactory
{
	private static final HSceneFactory instance = new HSceneFactory();
	private HScene scene;
	private Image background;

	private HSceneFactory()
	{
	}

	public static HSceneFactory getInstance()
	{
		return instance;
	}

	public synchronized HScene getDefaultHScene()
	{
		if(scene == null)
		{
			scene = new HScene();
			if(!GraphicsEnvironment.isHeadless())
			{
				Frame screen = new Frame()
				{
					public void paint(Graphics g)
					{
						if(background != null)
							g.drawImage(background, 0, 0, getWidth(), getHeight(), this);
						super.paint(g);
					}
				};
				screen.setUndecorated(true);
				screen.setLayout(null);
				screen.setBounds(0, 0, 1920, 1080);
				screen.setBackground(Color.black);
				screen.setForeground(Color.white);
				screen.add(scene);
				screen.setVisible(true);
			}
		}
		return scene;
	}

	/** Shows the image behind the scene, on the whole screen. */
	void showBackground(Image image)
	{
		background = image;
		if(scene != null && scene.getParent() != null)
			scene.getParent().repaint();
	}
}
