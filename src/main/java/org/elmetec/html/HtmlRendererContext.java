package org.elmetec.html;

import java.net.URL;

/**
 * The context a document is shown in: it loads pages and submits forms.
 */
public interface HtmlRendererContext
{
	/**
	 * Submits a form: method "GET" or "POST", the resolved action and the URL-encoded values.
	 */
	public void submitForm(String method, URL action, String query);
}
