/*
 * Looks up a county entry by its numeric code. The static table of "code - name" strings is sorted
 * once when the class loads, and the one static method binary-searches it by prefix. It returns
 * the full entry when the prefix matches, and otherwise returns the input.
 */
package d214;

import java.util.Arrays;

public class Judet 
{
   private static String[] judete = {"01 - Alba", 
		   							"02 - Arad", 
		   							"03 - Arges", 
		   							"04 - Bacau", 
		   							"05 - Bihor", 
		   							"06 - Bistrita-Nasaud", 
		   							"07 - Botosani", 
		   							"08 - Brasov", 
		   							"09 - Braila", 
		   							"10 - Buzau", 
		   							"11 - Caras-Severin", 
		   							"51 - Calarasi", 
		   							"12 - Cluj", 
		   							"13 - Constanta", 
		   							"14 - Covasna", 
		   							"15 - Dambovita", 
		   							"16 - Dolj", 
		   							"17 - Galati", 
		   							"52 - Giurgiu", 
		   							"18 - Gorj", 
		   							"19 - Harghita", 
		   							"20 - Hunedoara", 
		   							"21 - Ialomita", 
		   							"22 - Iasi", 
		   							"23 - Ilfov", 
		   							"24 - Maramures", 
		   							"25 - Mehedinti", 
		   							"26 - Mures", 
		   							"27 - Neamt", 
		   							"28 - Olt", 
		   							"29 - Prahova", 
		   							"30 - Satu Mare", 
		   							"31 - Salaj", 
		   							"32 - Sibiu", 
		   							"33 - Suceava", 
		   							"34 - Teleorman", 
		   							"35 - Timis", 
		   							"36 - Tulcea", 
		   							"37 - Vaslui", 
		   							"38 - Valcea", 
		   							"39 - Vrancea", 
		   							"40 - Municipiul Bucuresti"};
   static {
	   // binarySearch needs ascending order, and the table lists 51 and 52 out of sequence, so the
	   // entries are sorted here by their two-digit prefix.
	   Arrays.sort(judete);
   }


   private Judet ()
   {
	   
	}

   public static String cautaJudete (String codJudet)
   {
	    if (codJudet == null || codJudet.equals("")) return "";
        // Pads a one-digit code, so "5" becomes "05" and can match the two-digit prefix.
        if (codJudet.length() == 1) codJudet = "0" + codJudet;
		int index = Arrays.binarySearch(judete, codJudet);
		if (index < 0)
		{
			// A bare code sorts just before its entry, so the search misses and returns
			// -(insertion point)-1. For example, "05" gives -5, which becomes index 4, where "05 -
			// Bihor" sits; the prefix check then confirms it.
			index = -index - 1;			
			if (index < judete.length && judete[index].startsWith(codJudet))
				return judete[index];
       }
		// Reached for an unknown code or an exact match on a whole entry, returning the possibly
		// padded input.
		return codJudet;
   }
}
