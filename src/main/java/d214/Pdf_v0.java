/*
 * Draws the D214 request form into a PDF from the values held in an Info object. createPdf passes
 * the file paths to the base class and opens the document. It then lays out the title, section I
 * (taxpayer), section II (court decision and chosen basis), section III (representative), the
 * declaration and signature block, and a version footer, before finalizing. Layout relies on
 * base-class state shared across draw calls: defY is a running vertical cursor that each
 * subtraction pushes down, and defX, defW and defOptions supply defaults for items whose arrays
 * leave them out.
 */
package d214;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v0 extends PdfRoot
{
	private static final float    H_END_1 = 400.0F;

	private int eticheta = 0;
	private static      String    _newLine = System.getProperty ("line.separator");
	
	
	/**
	 * Returns the message from createDoc if it is non-empty, "eroare scriere PDF: " plus the
	 * exception if a drawing step throws, and otherwise the result of finalizeDoc; main treats
	 * null or empty as success.
	 */
	public String createPdf (Info info, String pdfFile, String xmlFile, String attFile)
	{		
		setParams (pdfFile, xmlFile, attFile);

		String txt = "";
		try
		{		
			txt = createDoc (true);
			// A non-empty result from createDoc stops the layout before anything is drawn and is
			// handed back to the caller unchanged.
			if (txt != null && !txt.equals ("")) return txt;
			
			defFontS = 12;
			
			// drawParag returns a vertical position. Keeping it in y lets later items pass the
			// same value and share the title's row, as the D214 label does below.
			double y = drawParag ("CERERE", new Object [] {300.0, null});
			drawParag ("pentru stabilirea impozitului privind venitul,", new Object [] {210.0, defY-2.0});
			drawParag ("realizat de persoana fizică şi/sau juridică din înstrăinarea,", new Object [] {180.0, defY-2.0});
			drawParag ("prin hotărâre judecătorească, a terenurilor agricole situate în", new Object [] {175.0, defY-2.0});
			drawParag ("extravilan/pachetului de control al persoanelor juridice care au", new Object [] {170.0, defY-2.0});
			drawParag ("în proprietate unul sau mai multe terenuri agricole situate în extravilan", new Object [] {150.0, defY-2.0});
			// Each subtraction from defY opens a gap below what was last drawn. The subtitle lines
			// above each pass defY-2.0, which places them 2 units under the current cursor.
			defY -= 30;
			
			drawParag ("D214", new Object [] {480.0,y-5, null, 65.0, null, 32.0});
			defY -= 20;
			
			y = drawParag ("ANUL", new Object [] {287.0, null}); 
			
			// The year, month, record and total fields all receive the y returned for the ANUL
			// label, so they are drawn on that row.
			drawField ("an_r", info._an,        new Object []{324.0, y, 40.0, null, 0x000F}); 
			drawField ("luna", info._luna,   new Object []{505.0,  y,   20.0, null, 0b10000000000});
			drawField ("d_rec", info._rec,   new Object []{505.0,  y,   20.0, null, 0b10000000000});
			defY -= 15;
						
			drawField ("totalPlata_A", info._sumaControl,        new Object []{460.0, y, 80.0, null, 0b10000000000});
			defY -= 25;

			// I. Date de identificare a contribuabilului
			y = drawParag ("I. Date de identificare a contribuabilului", new Object []{40.0, null, null, null, 0b10000000});
			defY -= 5;
			y = drawParag ("Cod de identificare fiscala", new Object []{40.0, null, 90.0, null});
			drawField     ("cif",    info._cif,               new Object []{40.0, null, 150.0, new Double (defH), 0x001F});
			drawParag ("Denumire/ Prenume si Nume", new Object []{200.0, y,   250.0, null});
			drawField     ("numeContribuabil",      info.getValue ("numeContribuabil"),    new Object []{200.0, null, 340.0, null, 0x001F});
			defY -= 10;
			
			y= drawParag ("Tara de rezidenta", new Object [] {40.0, null, 90.0, null});
			drawField ("taraRezidenta",Tari.cautaTari (info.getValue ("taraRezidenta")), new Object []{40.0, null, 500.0, new Double (defH), 0x001F});
            defY -= 10;
            

			
			
			y = drawParag ("Adresa : judet, localitate/sector, strada, nr, bloc, ap, scara, cod postal...", 
						new Object []{40.0, null, 90.0, null, 0b10000000});
			
			// Twice the default height leaves room for a two-line address; the representative's
			// address in section III uses the same size.
			drawField     ("adresaContribuabil",   info._adresa,                new Object []{40.0, null, 500.0, new Double (2*defH), 0x001F});
			
           	defY -= 5;
			y= drawParag ("Date de contact", new Object [] {40.0, null, 90.0, null, 0b10000000});
			defY -= 5;
			// The Fax and E-mail labels reuse the y of Telefon. The fields below do the same with
			// the y returned by the first field, at the matching x offsets 40, 160 and 290.
			y= drawParag ("Telefon", new Object [] {40.0, null, null, null, null});
			drawParag ("Fax", new Object [] {160.0, y, null, null, null});
			drawParag ("E-mail", new Object [] {290.0, y, null, null, null});
			defY -= 2;
			y = drawField     ("telC",   info._telefon, new Object []{40.0,  null, 110.0, new Double (defH), 0x001F});
			drawField     ("faxC",   info._fax,               new Object []{160.0, y, 120.0, new Double (defH), 0x001F});
			drawField     ("emailC", info._mail,       new Object []{290.0, y, 250.0, new Double (defH), 0x001F});
			defY -= 10;	
			
			// II. Modalitatea de stabilire a impozitului
			y = drawParag ("II. Modalitatea de stabilire a impozitului",      new Object [] {40.0, null, 90.0, null, 0b10000000});
			defY -= 5;
			y = drawParag ("Hotararea judecatoreasca nr.",    new Object []{40.0, null, 90.0, null});
			drawField     ("actInstrainare",                      info.getValue ("actInstrainare"),                    new Object []{40.0 , null, 410.0, new Double (defH), 0x001F});
			drawParag ("Data", new Object []{460.0, y, 50.0, null});
			drawField("dataAct",info.getValue("dataAct"),new Object []{460.0, null, 80.0, null, 0X001F});

						defY-=5;
			y = drawParag ("Baza de calcul a impozitului", new Object [] {40.0, null, 205.0, null, 0b10000000});
			defY -= 5;
			y= drawParag ("Solicit stabilirea impozitului pe venitul obţinut în cazul transferului prin hotărâre judecătorească", new Object [] {65.0, null});
			drawParag ("a dreptului de proprietate asupra terenurilor agricole situate în extravilan", new Object [] {65.0, null});
			// One value drives both boxes: "1" marks this box and blanks the next one, "2" does
			// the reverse, and any other value puts X in both.
			drawField     ("optiuneInstrainare",info.getValue ("optiuneInstrainare").equals ("2") ? " " : "X" , new Object []{40.0, y, 15.0, null, 0x002f});        
			defY -= 20;
			y= drawParag ("Solicit stabilirea impozitului pe venitul obţinut în cazul transferului prin hotărâre judecătorească", new Object [] {65.0, null});
			drawParag ("a dreptului de proprietate asupra pachetului de control al persoanelor juridice care au în proprietate", new Object [] {65.0, null});
			drawParag ("unul sau mai multe terenuri situate în extravilan", new Object [] {65.0, null});			
			drawField     ("optiuneInstrainare2",info.getValue ("optiuneInstrainare").equals ("1") ? " " : "X" , new Object []{40.0, y, 15.0, null, 0x002f});        
			
			defY -= 30;
			
			// III. Date de identificare a împuternicitului/reprezentantului fiscal/curatorului fiscal
			y = drawParag ("III. Date de identificare a împuternicitului/reprezentantului fiscal/curatorului fiscal", new Object [] {40.0, null, 90.0, null, 0b10000000});
			defY -= 5;
			y = drawParag ("Cod de identificare fiscala", new Object [] {40.0, null, 90.0, null});
			drawField     ("cifR",                             info.getValue ("cifR"),  new Object []{40.0 , null, 150.0, new Double (defH), 0x001F});
			drawParag ("Denumire/ Prenume si Nume", new Object []{200.0, y, 250.0, null}); 
			drawField     ("denR",                          info.getValue ("denR"), new Object []{200.0, null, 340.0, null, 0x001F});
			defY -= 5;
			y= drawParag ("Adresa : judet, localitate/sector, strada, nr, bloc, ap, scara, cod postal...", new Object [] {40.0, null, 90.0, null, 0b10000000});
			drawField     ("adresaR",                      info.getValue ("adresaR"), new Object []{40.0 , null, 500.0, new Double (2*defH), 0x001F});
			defY -= 5;
			y = drawParag ("Date de contact", new Object [] {40.0, null, 90.0, null, 0b10000000});
			defY -= 5;
			y = drawParag ("Telefon", new Object [] {40.0, null, null, null, null});
			drawParag     ("Fax", new Object [] {160.0, y, null, null, null});
			drawParag ("E-mail", new Object [] {290.0, y, null, null, null});
			defY -= 2;
			y = drawField("telR",          info.getValue ("telR"),             new Object []{40.0,  null, 110.0, new Double (defH), 0x001F});
			drawField     ("faxR", info.getValue ("faxR"), new Object []{160.0, y, 120.0, new Double (defH), 0x001F});
			drawField     ("emailR", info.getValue ("emailR"), new Object []{290.0, y, 250.0, new Double (defH), 0x001F});
			 
		    
			defY -= 30;


			defX = 40.0F;
			defY -= 20;
			drawParag (
					  "Sub sanctiunile aplicate faptei de fals in declaratii, declar ca datele inscrise in acest formular sunt corecte si complete."
					, new Object []{null, null, null, null, 0b100000000, 11.0});
			defY -= 10;
			


			// Remembers the top of the signature block. The empty paragraph drawn after the
			// signature field uses y1 as its top and y1 - defY + 8 as its height, so the box
			// encloses everything in between. For example, if defY is 300 here, y1 is 305, and
			// with the cursor at 200 afterwards the box is 113 tall.
			double y1 = defY + 5.0;
			// The name and role labels below pass empty arrays and rely on these defaults. defX
			// and defW change again before the fields so those sit at x 130 with width 270.
			defOptions = 0b11111;
			defW = 90;
			y = drawParag ("Prenume si Nume",   new Object []{});
			drawParag ("Functia/ Calitatea",    new Object []{});
			
			defX = 130.0F;
			defW = 270;
			drawField     ("nume_decl",   info._numeDeclar,        new Object []{null, y});
			drawField  ("func_decl",   info._functieDeclar,     new Object []{});
			
			defY -= 10;
			// The signature field starts at H_END_1 on the name row and is four default heights
			// tall.
			drawField     ("signature", "semnatura si stampila",       new Object []{(double) H_END_1, y, 140.0, new Double (defH * 4), 0b0010101111});

			// box for signature... 		
			
			drawParag (""  , new Object []{32.0, y1, 427 + 89.0, y1 - defY + 8, 0b1111});
			defY -= 20;
			
			
			y1 = defY + 5.0;
			defX = 40.0F;
			// Clearing defOptions keeps the 0b11111 value set for the signature block from
			// reaching the footer items.
			defOptions = 0b0;
			
			y = drawParag ("Declaratie_Versiune",   new Object []{null, null, 130.0, null, 0b0});
			// Joins a fixed prefix with info._version, so main's sample gives D214_J1.0.0.
			drawField     ("universalCode",         "D214_" + info._version, new Object []{140.0, y, 100.0});

			drawParag ("Cod M.F.P. 14.13.01.10.01                                                            Numar operator de date cu caracter personal 759",
					new Object []{null, null, null, null, 0b000000000, 8.0});

		} catch (Throwable e)
		{			
			// Catching Throwable turns any failure during layout, runtime errors included, into a
			// returned message instead of an exception for the caller.
			return "eroare scriere PDF: " + e.toString ();
		}
		return finalizeDoc ();
	}
	
	/**
	 * Fills a sample Info, calls createPdf with the test paths and no attachment, and prints OK or
	 * the returned message.
	 */
	public static void main (String [] Args)
	{
        Info info = new Info ();
        
        info._adresa = "a";
        info._luna = "12";
        info._an = "2016";
        info._cif = "19";
        info._fax = "faxa";
        info._mail = "a";
        info._denumire = "acxfdrtersgbfhgjgv";
        info._sumaControl = "545";
        info._telefon = "128";
        info._version = "J1.0.0";
        
        info.setValue ("felD", "1");
        info.setValue ("numeContrib", "EEEEa");

        info.setValue ("localitateContrib", "Mures");
        info.setValue ("taraUE_6", "ES");
        info.setValue ("tara_5", "AD");
        
        
        info.setValue ("Bifa22_3b", "1");
        info.setValue ("Bifa21_3b", "1");
        
        info.setValue ("bifa_6", "X");
        info.setValue ("Bifa12_3b", "1");
        info.setValue ("Bifa_4b", "5");
        info.setValue ("Bifa11_3b", "1");

        info.setValue ("Bifa_3b", "1");
        
        info.setValue ("Bifa_B1", "1");
        info.setValue ("Bifa_B2", "1");
        info.setValue ("Bifa_B3", "1");
        info.setValue ("Bifa_B4", "1");
        info.setValue ("Bifa_B5", "1");
        
        info.setValue ("Repr1", "1");
        info.setValue ("cif_5", "40123456987452135698");
        info.setValue ("Data1_3b", "30.05.2021");
        info.setValue ("Per_4b", "2");
        info.setValue ("Per_1b", "3");
        
        info.setValue ("cif", "20");
        
        info.setValue ("Bifa_B4", "1");
        
        
        info.setValue ("faxContrib", "0022356987");
        info.setValue ("telefonContrib", "0022356987");
        info.setValue ("emailContrib", "test.user@mail.example");

        info.setValue ("faxImputernicit", "0022356999");
        
        info.setValue ("Per1_2b",            "01 - Luna calendaristica "   );
        info.setValue ("Per2_2b",            "02 - Trimestrul calendaristic"       );
	    info.setValue ("Bifa_B5", "X");
        info.setValue ("Bifa_5b", "2");
        info.setValue ("Data_5b", "28.08.2021");
        
        
        Pdf_v0 pdf = new Pdf_v0 ();
        String rez = pdf.createPdf (info, "test/d214.pdf", "test/d214.xml", null);
        if (rez == null || rez.equals ("") )
         	 System.out.println ("OK");
         else System.out.println (rez );
	}

	@Override
	public int getZipOption ()
	{
		return -1;
	}

}
