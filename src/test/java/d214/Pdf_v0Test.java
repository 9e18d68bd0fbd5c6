/*
 * Exercises Pdf_v0 directly, without the version table. It covers the sample main, a full
 * createPdf whose output is read back with PdfReader as form fields, page text and embedded XML
 * bytes, and the error path when the PDF file cannot be opened.
 */
package d214;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import dec.Info;

class Pdf_v0Test
{
	@TempDir
	Path _dir;

	@Test
	void sampleMainPrintsOkAndWritesThePdf () throws Exception
	{
		// The sample main is expected to write test/d214.pdf under the working directory; the
		// folder is made and any old file deleted, so the cif check reads this run's output.
		Files.createDirectories (Path.of ("test"));
		Files.deleteIfExists (Path.of ("test/d214.pdf"));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream ();
		// Standard output is captured so the printed "OK" can be checked, and it is restored in
		// finally even when main throws.
		System.setOut (new PrintStream (printed, true));
		try
		{
			Pdf_v0.main (new String [0]);
		} finally
		{
			System.setOut (out);
		}
		assertEquals ("OK", printed.toString ().trim ());
		assertEquals ("19", new PdfReader ("test/d214.pdf").getAcroFields ().getField ("cif"));
	}

	@Test
	void createPdfWritesTheValuesTheLabelsAndTheXml () throws Exception
	{
		Info info = new Info ();
		info._an = "2025";
		info._luna = "3";
		info._cif = "1234567";
		info._version = "J1.0.0";
		// Romanian diacritics must come back unchanged from the field values.
		info.setValue ("numeContribuabil", "Popescu Ştefan");
		info.setValue ("denR", "Ionescu Ană");
		// The field is expected to hold the looked-up country label "CW- Curaçao", not the raw
		// code.
		info.setValue ("taraRezidenta", "531");
		// Value "1" is expected to mark optiuneInstrainare with "X" and leave optiuneInstrainare2
		// as a single space.
		info.setValue ("optiuneInstrainare", "1");
		Path xml = Files.writeString (_dir.resolve ("d214.xml"), "<d214 an=\"2025\"/>");
		String pdf = _dir.resolve ("d214.pdf").toString ();

		assertEquals ("", new Pdf_v0 ().createPdf (info, pdf, xml.toString (), null));

		PdfReader reader = new PdfReader (pdf);
		AcroFields fields = reader.getAcroFields ();
		assertEquals ("1234567", fields.getField ("cif"));
		assertEquals ("Popescu Ştefan", fields.getField ("numeContribuabil"));
		assertEquals ("Ionescu Ană", fields.getField ("denR"));
		assertEquals ("CW- Curaçao", fields.getField ("taraRezidenta"));
		assertEquals ("X", fields.getField ("optiuneInstrainare"));
		assertEquals (" ", fields.getField ("optiuneInstrainare2"));
		// The expected universalCode is "D214_" followed by _version.
		assertEquals ("D214_J1.0.0", fields.getField ("universalCode"));
		assertTrue (new PdfTextExtractor (reader).getTextFromPage (1).contains ("Date de identificare a contribuabilului"));

		// The embedded-files name tree's Names array alternates a name and a file specification,
		// so index 1 is the first file's specification; its EF entry F is the stream holding the
		// bytes.
		PdfArray embedded = reader.getCatalog ().getAsDict (PdfName.NAMES).getAsDict (PdfName.EMBEDDEDFILES).getAsArray (PdfName.NAMES);
		PdfDictionary file = embedded.getAsDict (1).getAsDict (PdfName.EF);
		assertArrayEquals (Files.readAllBytes (xml), PdfReader.getStreamBytes ((PRStream) PdfReader.getPdfObject (file.get (PdfName.F))));
	}

	@Test
	void createPdfReturnsTheErrorOfCreateDoc ()
	{
		// The folder "missing" does not exist, so opening the output file fails and createPdf must
		// return the error text that starts "eroare creare PDF" without creating the file.
		String pdf = _dir.resolve ("missing/d214.pdf").toString ();
		String rez = new Pdf_v0 ().createPdf (new Info (), pdf, null, null);
		assertTrue (rez.startsWith ("eroare creare PDF"), rez);
		assertTrue (!new File (pdf).exists ());
	}
}
