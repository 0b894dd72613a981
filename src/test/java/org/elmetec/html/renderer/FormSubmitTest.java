/*
 * Serves a form page from a local HttpServer on a free port, with the form method taken from the
 * path /form-get or /form-post; every other path gets a "done" page. Each request is logged as
 * "METHOD URI body", so entry 0 is the form fetch and entry 1 the submission. A submit is checked
 * twice: the browser stub records the method and URL, and navigating to that URL lets the server
 * record what was sent.
 */
package org.elmetec.html.renderer;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Forms filled and submitted against a local server, which keeps what each request sent.
 */
public class FormSubmitTest extends PageTestBase
{
	/**
	 * %s receives the method taken from the path; checked='' counts as checked, just like a bare
	 * checked.
	 */
	private static final String FORM = "<form method='%s' action='/done'>"
			+ "<input name=q value='x y&z'><input name=empty><input type=password name=p value=s>"
			+ "<input type=checkbox name=c value=1 checked><input type=checkbox name=c value=2><input type=checkbox name=c value=3 checked=''>"
			+ "<input type=radio name=r value=a checked=''><input type=radio name=r value=b>"
			+ "<select name=s multiple><option selected value=a1>A<option>B<option selected>C</select>"
			+ "<textarea name=t>caf\u00e9</textarea><input type=hidden name=h value=v>"
			+ "<input type=submit value=Send><input type=reset></form>";

	private HttpServer server;
	/**
	 * Filled on the server's thread and read by the test once navigate has returned.
	 */
	private final ArrayList requests = new ArrayList();

	@Before
	public void startServer() throws IOException
	{
		// Port 0 lets the system pick a free port, and base() reads back the one actually bound.
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		this.server.createContext("/", new HttpHandler()
		{
			public void handle(final HttpExchange exchange) throws IOException
			{
				final InputStream in = exchange.getRequestBody();
				final StringBuffer body = new StringBuffer();
				for (int c = in.read(); c >= 0; c = in.read())
				{
					// Each byte is appended as a char, which is exact for the ASCII, URL-encoded
					// bodies sent here.
					body.append((char) c);
				}
				final String path = exchange.getRequestURI().getPath();
				final String method = exchange.getRequestMethod();
				FormSubmitTest.this.requests.add(method + " " + exchange.getRequestURI() + " " + body);
				// "/form-" is six characters long, so substring(6) of "/form-post" gives "post".
				final byte[] page = (path.startsWith("/form-") ? String.format(FORM, path.substring(6)) : "<p>done</p>").getBytes("UTF-8");
				exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
				// The length is known up front, so the response is sent with a fixed length.
				exchange.sendResponseHeaders(200, page.length);
				final OutputStream out = exchange.getResponseBody();
				out.write(page);
				out.close();
			}
		});
		this.server.start();
	}

	@After
	public void stopServer()
	{
		this.server.stop(0);
	}

	private String base()
	{
		return "http://127.0.0.1:" + this.server.getAddress().getPort();
	}

	/**
	 * Spaces become +, & becomes %26, and multiple values are joined by a comma, encoded %2C. é
	 * becomes its UTF-8 bytes %C3%A9, and an option without a value sends its text C. empty is
	 * still sent, while the unnamed submit and reset buttons are not.
	 */
	private static final String VALUES = "q=x+y%26z&empty=&p=s&c=1%2C3&r=a&s=a1%2CC&t=caf%C3%A9&h=v";

	/**
	 * In markup order, index 0 is Send and index 1 is the reset button.
	 */
	private InputButtonControl button(final int index)
	{
		return (InputButtonControl) find(this.panel, InputButtonControl.class).get(index);
	}

	@Test
	public void submitsByGet() throws Exception
	{
		this.context.navigate(this.base() + "/form-get");
		this.button(0).click();
		assertEquals("GET", this.browser.submitMethod);
		assertEquals(this.base() + "/done?" + VALUES, this.browser.loaded);
		this.context.navigate(this.browser.loaded);
		// A GET puts the values in the query and sends an empty body, so the log entry ends with a
		// space.
		assertEquals("GET /done?" + VALUES + " ", this.requests.get(1));
	}

	@Test
	public void submitsByPostWhatTheFieldsHoldAndResetRestoresThem() throws Exception
	{
		this.context.navigate(this.base() + "/form-post");
		final InputTextControl field = (InputTextControl) find(this.panel, InputTextControl.class).get(0);
		field.setValue("new");
		this.button(1).click();
		// Reset has put the text field back to its parsed value.
		assertEquals("x y&z", field.getValue());
		field.setValue("typed");
		((InputRadioControl) find(this.panel, InputRadioControl.class).get(1)).click();
		this.button(0).click();
		assertEquals("POST", this.browser.submitMethod);
		assertEquals(this.base() + "/done", this.browser.loaded);
		this.context.navigate(this.browser.loaded);
		// The typed text replaces q, and the clicked second radio turns r=a into r=b.
		assertEquals("POST /done " + VALUES.replaceFirst("x\\+y%26z", "typed").replaceFirst("r=a", "r=b"), this.requests.get(1));
		// Loading the same URL again is a plain GET with no body; the POST data is not sent a
		// second time.
		this.context.navigate(this.browser.loaded);
		assertEquals("GET /done ", this.requests.get(2));
	}
}
