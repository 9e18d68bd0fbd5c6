package d214;

import pdf.PdfCreatorRoot;

/**
 * Passes the name d214 and the one-entry version table, in the format described below, to
 * PdfCreatorRoot on construction.
 */
public class PdfCreator extends PdfCreatorRoot
{
    public static final String DECLARATION_name = "d214";   


    
	//
    // {YYYY-MM} {Pn.n.n} {nnn} {YYYY-DD-MM}
	//    - P for PDF
	//    - n for number ; first digit is the most important, last one is "build number" 
    //    - nnn - specific to the software supplier
    // - last part is a date referring the state of the law tables
          
    private static String[] _dateVersionTable =
    	{
    		"2025-01 P1.0.0 0 2025-20-10"
    	};
    		
    public PdfCreator ()
    {
        initialize (DECLARATION_name, _dateVersionTable);
    }



	@Override
	public int getZipOption ()
	{
		return 1;
	}

}
