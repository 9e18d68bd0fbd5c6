// Example of the host's part, and no more: reads a declaration's XML, fills an Info from the
// attributes of its root element, loads d214.PdfCreator by name and has it write the PDF.
package host;

import java.io.File;
import java.lang.reflect.Field;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import dec.Info;
import pdf.PdfCreatorRoot;

public class RunDeclaration
{
	/**
	 * Args: the PDF file to write, the declaration's XML file. Prints "OK" or the error text.
	 */
	public static void main (String [] args) throws Exception
	{
		Element root = DocumentBuilderFactory.newInstance ().newDocumentBuilder ().parse (new File (args [1])).getDocumentElement ();
		Info info = new Info ();
		NamedNodeMap attributes = root.getAttributes ();
		for (int i = 0; i < attributes.getLength (); i++)
		{
			Node attribute = attributes.item (i);
			Field field = null;
			try
			{
				field = Info.class.getField ("_" + attribute.getNodeName ());
			} catch (NoSuchFieldException e)
			{
				// not one of Info's fields: kept under its name
			}
			if (field != null) field.set (info, attribute.getNodeValue ());
			else info.setValue (attribute.getNodeName (), attribute.getNodeValue ());
		}
		PdfCreatorRoot creator = (PdfCreatorRoot) Class.forName ("d214.PdfCreator").getDeclaredConstructor ().newInstance ();
		String rez = creator.createPdf (info, args [0], args [1], null);
		System.out.println (rez == null || rez.equals ("") ? "OK" : rez);
	}
}
