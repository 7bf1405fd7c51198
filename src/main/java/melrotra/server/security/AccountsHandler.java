/*
 * Loads the XML accounts file into a DOM and a map from user id to its account element, turning
 * any plain-text password into its Encrypter form during loading. Logins compare the caller's
 * already encrypted password with the stored one. A password change edits the element and writes
 * the whole document back to the same file. Both run under this object's monitor, so a check and a
 * change can't interleave.
 */
package melrotra.server.security;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import melrotra.file.FileSaver;
import melrotra.util.Encrypter;
import melrotra.util.XMLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The accounts file, &lt;accounts&gt;&lt;account userid=".." password=".." encrypted="true|false"/&gt;..&lt;/accounts&gt;,
 * whose passwords are held in Encrypter form.
 */
public class AccountsHandler
{
	private String fileName;
	private Document document;
	private Map<String, Element> accounts = new HashMap<String, Element>();

	public AccountsHandler(String fileName) throws IOException, XMLException, GeneralSecurityException
	{
		this.fileName = fileName;
		try
		{
			this.document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName));
		}
		catch (ParserConfigurationException | SAXException e)
		{
			throw new XMLException("Reading the accounts file " + fileName + " got", e);
		}
		NodeList nodes = this.document.getElementsByTagName("account");
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Element account = (Element)nodes.item(i);
			// Only the exact value "false" triggers conversion; a missing attribute reads as ""
			// and is taken as already encrypted. Converted values stay in memory until
			// changePassword saves the document.
			if ("false".equals(account.getAttribute("encrypted")))
			{
				account.setAttribute("password", Encrypter.encrypt(account.getAttribute("password")));
				account.setAttribute("encrypted", "true");
			}
			// If two elements share a userid, the later one wins in the map.
			this.accounts.put(account.getAttribute("userid"), account);
		}
	}

	public synchronized boolean isValid(String userId, String encryptedPassword)
	{
		Element account = this.accounts.get(userId);
		// An unknown user gives false rather than an exception.
		return account != null && account.getAttribute("password").equals(encryptedPassword);
	}

	public synchronized void changePassword(String userId, String oldPassword, String newPassword) throws AccountChangeException, IOException, XMLException
	{
		// The old password is checked in Encrypter form, the same way a login is.
		if (!isValid(userId, oldPassword))
			throw new AccountChangeException("Wrong password for " + userId);
		// The new password is stored exactly as given, so callers pass it already in Encrypter
		// form.
		this.accounts.get(userId).setAttribute("password", newPassword);
		StringWriter text = new StringWriter();
		try
		{
			// Serializes the whole document, including any passwords converted at load time.
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(this.document), new StreamResult(text));
		}
		catch (TransformerException e)
		{
			throw new XMLException("Writing the accounts file " + this.fileName + " got", e);
		}
		FileSaver.saveFile(this.fileName, text.toString());
	}
}
