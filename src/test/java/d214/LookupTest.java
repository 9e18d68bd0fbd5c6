/*
 * Checks the country and county lookups against fixed strings for known, empty, null and unmatched
 * keys.
 */
package d214;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LookupTest
{
	@Test
	void cautaTari ()
	{
		assertEquals ("RO- Romania", Tari.cautaTari ("642"));
		assertEquals ("AD- Andorra", Tari.cautaTari ("20"));
		assertEquals ("", Tari.cautaTari (""));
		assertEquals ("", Tari.cautaTari (null));
		assertEquals ("0RO", Tari.cautaTari ("RO"));
	}

	@Test
	void cautaJudete ()
	{
		// Key 5 is expected as 05, so a one-digit county key comes back padded to two digits.
		assertEquals ("05 - Bihor", Judet.cautaJudete ("5"));
		assertEquals ("51 - Calarasi", Judet.cautaJudete ("51"));
		assertEquals ("", Judet.cautaJudete (""));
		// An unmatched county key is expected back unchanged.
		assertEquals ("99", Judet.cautaJudete ("99"));
	}
}
