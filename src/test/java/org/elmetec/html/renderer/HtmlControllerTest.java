/*
 * Clicks renderer controls directly and checks the controller's response. This covers radio
 * grouping by name, OK handling on checkbox, text, textarea and select fields, and how links are
 * handled by scheme: relative, http, app:, bd: and xlet:. The browser stub records loads and the
 * keyboard target. The bd: and xlet: links also need a VFS root, the scene window and a class file
 * on disk, and the finally block undoes all three.
 */
package org.elmetec.html.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorlelin.bdj.browser.BBDJBrowser;
import com.lorlelin.bdj.browser.eventhandler.AppHandler;
import com.lorlelin.bdj.browser.eventhandler.EventsProcessor;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.bluray.system.RegisterAccess;
import org.havi.ui.HListGroup;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HState;
import org.havi.ui.HToggleButton;
import org.junit.Test;

public class HtmlControllerTest extends PageTestBase
{
	/** A program that is no xlet: each run counts itself in a system property. */
	public static class Program
	{
		public Program()
		{
			// Integer.getInteger returns 0 when the property is unset, so the first run stores
			// "1".
			System.setProperty("program.runs", String.valueOf(Integer.getInteger("program.runs", 0).intValue() + 1));
		}
	}

	@Test
	public void radioChecksItselfAndClearsTheOthersOfItsName() throws Exception
	{
		this.show("<form><input type=radio name=r value=a checked><input type=radio name=r value=b><input type=radio name=o value=c checked></form>");
		final ArrayList radios = find(this.panel, InputRadioControl.class);
		final InputRadioControl a = (InputRadioControl) radios.get(0);
		final InputRadioControl b = (InputRadioControl) radios.get(1);
		b.click();
		// Clicking b clears a because both are named r, while o keeps c. An unchecked radio
		// reports an empty value.
		assertEquals("", a.getValue());
		assertEquals("b", b.getValue());
		assertEquals("c", ((InputRadioControl) radios.get(2)).getValue());
		a.click();
		assertEquals("a", a.getValue());
		assertEquals("", b.getValue());
		final HToggleButton aButton = (HToggleButton) a.getComponent(0);
		// Unchecking b leaves a's button in the actioned state; only unchecking a returns it to
		// normal.
		b.setChecked(false);
		assertEquals(HState.ACTIONED_STATE, aButton.getInteractionState());
		a.setChecked(false);
		assertEquals(HState.NORMAL_STATE, aButton.getInteractionState());
	}

	@Test
	public void okOnFieldsTogglesMovesSelectionsAndOpensTheKeyboard() throws Exception
	{
		this.show("<input type=checkbox name=c value=1><input name=t><textarea name=a></textarea>"
				+ "<select name=s><option>A<option selected>B<option>C</select>"
				+ "<select name=m multiple><option>X<option>Y</select>");
		final InputCheckboxControl box = (InputCheckboxControl) find(this.panel, InputCheckboxControl.class).get(0);
		box.click();
		assertTrue(box.getChecked());
		assertEquals("1", box.getValue());
		box.click();
		assertFalse(box.getChecked());

		final InputTextControl text = (InputTextControl) find(this.panel, InputTextControl.class).get(0);
		final Component entry = text.getComponent(0);
		final KeyListener[] keys = entry.getKeyListeners();
		for (int i = 0; i < keys.length; i++)
		{
			// A letter typed straight into the entry does not open the on-screen keyboard; only a
			// click on the control does.
			keys[i].keyPressed(new KeyEvent(entry, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		}
		assertEquals(null, this.browser.keyboardTarget);
		text.click();
		assertSame(text, this.browser.keyboardTarget);
		final InputTextAreaControl area = (InputTextAreaControl) find(this.panel, InputTextAreaControl.class).get(0);
		area.click();
		assertSame(area, this.browser.keyboardTarget);

		final ArrayList selects = find(this.panel, InputSelectControl.class);
		final InputSelectControl single = (InputSelectControl) selects.get(0);
		// Each click moves the single selection one option on: B becomes C, and C wraps to A.
		single.click();
		assertEquals("C", single.getValue());
		single.click();
		assertEquals("A", single.getValue());

		final InputSelectControl multiple = (InputSelectControl) selects.get(1);
		final HListGroup group = (HListGroup) multiple.getComponent(0);
		// Each click moves the current index one step round the two items and toggles that item.
		// The second click therefore gives X,Y, and the third deselects next, leaving the other
		// item; with next 0 that is Y.
		final int next = (group.getCurrentIndex() + 1) % 2;
		multiple.click();
		assertEquals(next, group.getCurrentIndex());
		assertTrue(group.isItemSelected(next));
		multiple.click();
		assertEquals("X,Y", multiple.getValue());
		multiple.click();
		assertEquals(next == 0 ? "Y" : "X", multiple.getValue());
	}

	@Test
	public void linksActByScheme() throws Exception
	{
		this.show("<a href='sub/page.html'>relative</a> <a href='http://localhost:1/x'>http</a> <a href='app:about'>about</a>"
				+ " <a href='bd://1a'>title</a> <a href='xlet:org.elmetec.html.renderer.HtmlControllerTest$Program'>xlet</a>");
		final ArrayList links = find(this.panel, LinkControl.class);
		((LinkControl) links.get(0)).click();
		// A relative href resolves against the folder the page was shown from.
		assertEquals(this.folder.getRoot().toURI().toString() + "sub/page.html", this.browser.loaded);
		((LinkControl) links.get(1)).click();
		assertEquals("http://localhost:1/x", this.browser.loaded);
		final String[] event = new String[1];
		final AppHandler handler = new AppHandler()
		{
			public void processAppURL(final String url)
			{
				event[0] = url;
			}
		};
		// An app: link goes to the registered AppHandler instead of loading a page. The handler is
		// removed before the asserts, so a failure cannot leave it registered.
		EventsProcessor.getInstance().addEventListener(handler);
		this.browser.loaded = null;
		((LinkControl) links.get(2)).click();
		EventsProcessor.getInstance().removeEventListener(handler);
		assertEquals("app:about", event[0]);
		assertEquals(null, this.browser.loaded);

		this.folder.newFolder("BDMV", "JAR", "00001");
		this.write("BDMV/JAR/00001/titlejump.xml", "<title>2</title><gpr>5</gpr>");
		final String root = System.getProperty("bluray.vfs.root", "");
		final HScene scene = HSceneFactory.getInstance().getDefaultHScene();
		final boolean visible = scene.isVisible();
		System.setProperty("bluray.vfs.root", this.folder.getRoot().getPath());
		// The bd: and xlet: links act on BBDJBrowser.oWindow, so it is pointed at the default
		// scene first.
		BBDJBrowser.oWindow = scene;
		// The Program class file is copied into error/ under the working directory, where the
		// xlet: link loads it from; finally deletes the file and the folder.
		final File program = new File("error/HtmlControllerTest$Program.class");
		program.getParentFile().mkdir();
		final InputStream in = Program.class.getResourceAsStream("HtmlControllerTest$Program.class");
		final FileOutputStream out = new FileOutputStream(program);
		for (int c = in.read(); c >= 0; c = in.read())
		{
			out.write(c);
		}
		out.close();
		in.close();
		try
		{
			((LinkControl) links.get(3)).click();
			assertEquals(0x1a, RegisterAccess.getInstance().getGPR(5));
			((LinkControl) links.get(4)).click();
			assertEquals("1", System.getProperty("program.runs"));
		}
		finally
		{
			program.delete();
			program.getParentFile().delete();
			// Restores the previous VFS root and the scene's visibility.
			System.setProperty("bluray.vfs.root", root);
			scene.setVisible(visible);
		}
		// After these links the window reference has been cleared and no page was loaded.
		assertEquals(null, BBDJBrowser.oWindow);
		assertEquals(null, this.browser.loaded);
	}
}
