/*
 * Stand-in for the Blu-ray player that hosts an xlet (see README.md): it starts the xlet and hands
 * it the keyboard as the remote control.
 */
package bdplayer;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.event.HRcEvent;

/**
 * java bdplayer.Player &lt;xlet class&gt; [args...]: makes the xlet, gives it a context whose ARGS
 * are the other arguments, calls initXlet then startXlet. Every key of the scene's window goes to
 * the scene's KeyListeners, with the scene as its source; F1..F4 are the coloured keys.
 */
public class Player implements XletContext, KeyEventDispatcher
{
	private final String[] args;
	private final ClassLoader loader;

	Player(String[] args, ClassLoader loader)
	{
		this.args = args;
		this.loader = loader;
	}

	public static void main(String[] argv) throws Exception
	{
		if(argv.length == 0)
		{
			System.err.println("usage: java bdplayer.Player <xlet class> [args...]");
			System.exit(2);
		}
		Class xletClass = Class.forName(argv[0]);
		String[] args = new String[argv.length - 1];
		System.arraycopy(argv, 1, args, 0, args.length);
		Player player = new Player(args, xletClass.getClassLoader());
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(player);
		Xlet xlet = (Xlet) xletClass.newInstance();
		xlet.initXlet(player);
		xlet.startXlet();
	}

	/** Sends a key of the scene's window to the scene's KeyListeners, and nowhere else. */
	public boolean dispatchKeyEvent(KeyEvent e)
	{
		HScene scene = HSceneFactory.getInstance().getDefaultHScene();
		Component window = e.getComponent();
		while(window != null && !(window instanceof Window))
			window = window.getParent();
		if(window == null || window != scene.getParent())
			return false;
		int code = e.getKeyCode();
		if(code >= KeyEvent.VK_F1 && code <= KeyEvent.VK_F4)
			code = HRcEvent.VK_COLORED_KEY_0 + code - KeyEvent.VK_F1;
		KeyEvent key = new HRcEvent(scene, e.getID(), e.getWhen(), e.getModifiers(), code, e.getKeyChar());
		KeyListener[] listeners = scene.getKeyListeners();
		for(int i = 0; i < listeners.length; i++)
		{
			if(e.getID() == KeyEvent.KEY_PRESSED)
				listeners[i].keyPressed(key);
			else if(e.getID() == KeyEvent.KEY_RELEASED)
				listeners[i].keyReleased(key);
			else
				listeners[i].keyTyped(key);
		}
		return true;
	}

	/** ARGS gives the arguments the xlet was started with. */
	public Object getXletProperty(String key)
	{
		return ARGS.equals(key) ? args : null;
	}

	/** The xlet is done: the player ends. */
	public void notifyDestroyed()
	{
		System.exit(0);
	}

	/**
	 * Neither this nor resumeRequest does anything, so pausing or resuming never changes the
	 * xlet's state or calls it back, where a JavaTV xlet manager would move it between the paused
	 * and active states.
	 */
	public void notifyPaused()
	{
	}

	public void resumeRequest()
	{
	}

	public ClassLoader getClassLoader()
	{
		return loader;
	}
}
