// Stand-in for the host framework's dec.Info, the holder of one declaration's values; written from d214's calls.
package dec;

import java.util.HashMap;
import java.util.Map;

/**
 * The header values are public fields; every other value is kept under its key.
 */
public class Info
{
	public String _an = "", _luna = "", _rec = "", _sumaControl = "", _cif = "", _denumire = "", _adresa = "",
			_telefon = "", _fax = "", _mail = "", _numeDeclar = "", _functieDeclar = "", _version = "";

	private Map<String, String> _values = new HashMap<> ();

	public void setValue (String key, String value)
	{
		_values.put (key, value);
	}

	/**
	 * A key never set gives "", so callers may compare the result without a null check.
	 */
	public String getValue (String key)
	{
		return _values.getOrDefault (key, "");
	}
}
