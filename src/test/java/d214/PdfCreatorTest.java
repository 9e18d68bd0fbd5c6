/*
 * Runs PdfCreator.createPdf end to end inside a JUnit temporary directory. A period that has a
 * version entry must return "" and write a PDF that holds the Info's cif. A period before the
 * first entry must return an error text and write no file.
 */
package d214;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;

import dec.Info;

class PdfCreatorTest
{
	@TempDir
	Path _dir;

	/**
	 * Only the period and cif are set; every other Info value keeps its "" default.
	 */
	private Info info (String an, String luna)
	{
		Info info = new Info ();
		info._an = an;
		info._luna = luna;
		info._cif = "1234567";
		return info;
	}

	@Test
	void createPdfDrawsThePeriodsVersion () throws Exception
	{
		String pdf = _dir.resolve ("d214.pdf").toString ();
		assertEquals ("", new PdfCreator ().createPdf (info ("2025", "06"), pdf, null, null));
		assertEquals ("1234567", new PdfReader (pdf).getAcroFields ().getField ("cif"));
	}

	@Test
	void aPeriodBeforeTheFirstEntryWritesNoPdf ()
	{
		Path pdf = _dir.resolve ("d214.pdf");
		String rez = new PdfCreator ().createPdf (info ("2024", "12"), pdf.toString (), null, null);
		// Same form as PdfCreatorRoot's no-version message: the name d214, then an and luna joined
		// by a dash.
		assertEquals ("nu exista versiune d214 pentru perioada 2024-12", rez);
		assertFalse (pdf.toFile ().exists ());
	}
}
