// Stand-in for the host framework's pdf.PdfCreatorRoot, the base of the class that the host loads for a form; written from d214's calls.
package pdf;

import dec.Info;

/**
 * Hands a declaration on to the form's Pdf_v<i>, where i is the entry of the version table in
 * force for the declaration's period.
 */
public abstract class PdfCreatorRoot
{
	private String _name;
	private String [] _dateVersionTable;

	/**
	 * Each entry of the table starts with the first period (YYYY-MM) that it serves.
	 */
	public void initialize (String name, String [] dateVersionTable)
	{
		_name = name;
		_dateVersionTable = dateVersionTable;
	}

	public abstract int getZipOption ();

	/**
	 * Returns "" or the drawing class's result when the PDF is written, else an error text.
	 */
	public String createPdf (Info info, String pdfFile, String xmlFile, String attFile)
	{
		int version = -1;
		try
		{
			int period = Integer.parseInt (info._an) * 100 + Integer.parseInt (info._luna);
			for (int i = 0; i < _dateVersionTable.length; i++)
				if (Integer.parseInt (_dateVersionTable [i].substring (0, 4) + _dateVersionTable [i].substring (5, 7)) <= period)
					version = i;
		} catch (NumberFormatException e)
		{
			return "eroare perioada " + info._an + "-" + info._luna + ": " + e.getMessage ();
		}
		if (version < 0) return "nu exista versiune " + _name + " pentru perioada " + info._an + "-" + info._luna;

		PdfRoot pdf;
		try
		{
			pdf = (PdfRoot) Class.forName (_name + ".Pdf_v" + version).getDeclaredConstructor ().newInstance ();
		} catch (Exception e)
		{
			return "eroare creare " + _name + ".Pdf_v" + version + ": " + e;
		}
		return pdf.createPdf (info, pdfFile, xmlFile, attFile);
	}
}
