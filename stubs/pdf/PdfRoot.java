// Stand-in for the host framework's pdf.PdfRoot, the PDF base that a form's Pdf_v<n> extends; written from d214's calls, it draws one A4 page with OpenPDF.
package pdf;

import java.io.File;
import java.io.FileOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfFileSpecification;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import dec.Info;

/**
 * A position is {x, y, w, h, options, fontSize}: the box's top is y and it reaches down h. A
 * missing or null entry takes the def* value of the same name. After each draw defY is the bottom
 * of what was drawn, so a call with a null y goes on under the previous one.
 */
public abstract class PdfRoot
{
	// Option bits: the box's four borders, centred text, bold, wrapping within w, hidden field.
	private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, CENTER = 0x20, BOLD = 0x80, WRAP = 0x100,
			HIDDEN = 0x400;

	public float defX = 40, defY = 805, defW = 515, defH = 12;
	public int defFontS = 10, defOptions = 0;

	private String _pdfFile, _xmlFile, _attFile;
	private Document _doc;
	private PdfWriter _writer;
	private BaseFont _font, _bold;

	public abstract String createPdf (Info info, String pdfFile, String xmlFile, String attFile);

	public abstract int getZipOption ();

	public void setParams (String pdfFile, String xmlFile, String attFile)
	{
		_pdfFile = pdfFile;
		_xmlFile = xmlFile;
		_attFile = attFile;
	}

	/**
	 * Opens the document on the PDF file. Returns "" or an error text.
	 */
	public String createDoc (boolean portrait)
	{
		try
		{
			// CP1250 holds the Romanian letters and those of the country names.
			_font = BaseFont.createFont (BaseFont.TIMES_ROMAN, BaseFont.CP1250, BaseFont.NOT_EMBEDDED);
			_bold = BaseFont.createFont (BaseFont.TIMES_BOLD, BaseFont.CP1250, BaseFont.NOT_EMBEDDED);
			_doc = new Document (portrait ? PageSize.A4 : PageSize.A4.rotate ());
			_writer = PdfWriter.getInstance (_doc, new FileOutputStream (_pdfFile));
			_doc.open ();
			return "";
		} catch (Exception e)
		{
			return "eroare creare PDF: " + e.getMessage ();
		}
	}

	/**
	 * Embeds the xml and attachment files that exist, and closes the document. Returns "" or an
	 * error text.
	 */
	public String finalizeDoc ()
	{
		try
		{
			for (String file : new String [] {_xmlFile, _attFile})
				if (file != null && new File (file).isFile ())
					_writer.addFileAttachment (PdfFileSpecification.fileEmbedded (_writer, file, new File (file).getName (), null));
			_doc.close ();
			return "";
		} catch (Exception e)
		{
			return "eroare finalizare PDF: " + e.getMessage ();
		}
	}

	public double drawParag (String text, Object [] pos) throws Exception
	{
		return draw (null, text, pos);
	}

	/**
	 * Adds a read-only text field that holds value under name.
	 */
	public double drawField (String name, String value, Object [] pos) throws Exception
	{
		return draw (name, value, pos);
	}

	private static Number get (Object [] pos, int i, Number def)
	{
		return i < pos.length && pos [i] != null ? (Number) pos [i] : def;
	}

	private double draw (String name, String text, Object [] pos) throws Exception
	{
		float x = get (pos, 0, defX).floatValue (), y = get (pos, 1, defY).floatValue ();
		float w = get (pos, 2, defW).floatValue (), h = get (pos, 3, defH).floatValue ();
		int options = get (pos, 4, defOptions).intValue ();
		float size = get (pos, 5, defFontS).floatValue ();
		BaseFont font = (options & BOLD) != 0 ? _bold : _font;
		int align = (options & CENTER) != 0 ? Element.ALIGN_CENTER : Element.ALIGN_LEFT;
		float bottom = y - h;
		PdfContentByte cb = _writer.getDirectContent ();

		if (name != null)
		{
			TextField field = new TextField (_writer, new Rectangle (x, bottom, x + w, y), name);
			field.setText (text);
			field.setFont (font);
			field.setFontSize (size);
			field.setAlignment (align);
			field.setOptions (TextField.READ_ONLY | (h > defH ? TextField.MULTILINE : 0));
			field.setVisibility ((options & HIDDEN) != 0 ? TextField.HIDDEN : TextField.VISIBLE);
			_writer.addAnnotation (field.getTextField ());
		} else if ((options & WRAP) != 0)
		{
			ColumnText column = new ColumnText (cb);
			column.setSimpleColumn (new Phrase (text, new Font (font, size)), x, 0, x + w, y, size * 1.2F, align);
			column.go ();
			bottom = Math.min (bottom, column.getYLine () + font.getFontDescriptor (BaseFont.DESCENT, size));
		} else
		{
			// One line, centred in the box's height, even where it runs past w.
			cb.beginText ();
			cb.setFontAndSize (font, size);
			cb.showTextAligned (align, text, align == Element.ALIGN_CENTER ? x + w / 2 : x + 2,
					y - (h + font.getFontDescriptor (BaseFont.CAPHEIGHT, size)) / 2, 0);
			cb.endText ();
		}

		if ((options & (LEFT | TOP | RIGHT | BOTTOM)) != 0)
		{
			cb.setLineWidth (0.5F);
			if ((options & LEFT) != 0)   { cb.moveTo (x, bottom);     cb.lineTo (x, y); }
			if ((options & TOP) != 0)    { cb.moveTo (x, y);          cb.lineTo (x + w, y); }
			if ((options & RIGHT) != 0)  { cb.moveTo (x + w, y);      cb.lineTo (x + w, bottom); }
			if ((options & BOTTOM) != 0) { cb.moveTo (x, bottom);     cb.lineTo (x + w, bottom); }
			cb.stroke ();
		}
		defY = bottom;
		return y;
	}
}
