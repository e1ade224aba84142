/*
 * Turns one ContactRecord into a vCard string with the properties in a fixed order, passing every
 * value through escape and skipping null or empty ones. write builds the lines, params adds the
 * TYPE parameters and appendEach writes one line per list value. The writer keeps no state, so one
 * instance can serve many records.
 */
package com.galdetia.android.pub.error;

import java.util.List;

/**
 * 把 ContactRecord 写成 vCard 3.0 文本 (BEGIN:VCARD ... END:VCARD, CRLF line ends).
 */
public final class VCardWriter {
	private static final String CRLF = "\r\n";

	/**
	 * Writes N/FN, then TEL, EMAIL, ADR, URL, ORG, TITLE, NOTE and CATEGORIES lines. Null and
	 * empty values give no line.
	 * 
	 * @throws PubException when the record has no name
	 */
	public String write(ContactRecord record) throws PubException {
		// A null record is refused the same way as a missing name, so every card written has both
		// N and FN.
		if (record == null || record.displayName == null || record.displayName.length() == 0) {
			throw new PubException("name is null");
		}

		StringBuilder card = new StringBuilder();
		card.append("BEGIN:VCARD").append(CRLF);
		card.append("VERSION:3.0").append(CRLF);
		// The whole name is the family part of N.
		card.append("N:").append(escape(record.displayName)).append(";;;;").append(CRLF);
		card.append("FN:").append(escape(record.displayName)).append(CRLF);

		if (record.phoneNumbers != null) {
			for (PhoneNumberEntry phone : record.phoneNumbers) {
				if (!isEmpty(phone.number)) {
					card.append("TEL").append(params(null, phone.primary))
							.append(':').append(escape(phone.number)).append(CRLF);
				}
			}
		}

		if (record.dataEntries != null) {
			for (ContactDataEntry entry : record.dataEntries) {
				if (isEmpty(entry.value)) {
					continue;
				}

				// Types other than 1 and 2 give no line, so an entry made with the no-argument
				// constructor (type 0) is dropped.
				if (entry.type == 1) {
					card.append("EMAIL").append(params("INTERNET", entry.primary))
							.append(':').append(escape(entry.value)).append(CRLF);
				} else if (entry.type == 2) {
					// The whole address is the street part of ADR.
					card.append("ADR").append(params(null, entry.primary))
							.append(":;;").append(escape(entry.value)).append(";;;;").append(CRLF);
				}
			}
		}

		appendEach(card, "URL", record.webSites);
		if (!isEmpty(record.company)) {
			card.append("ORG:").append(escape(record.company)).append(CRLF);
		}
		if (!isEmpty(record.title)) {
			card.append("TITLE:").append(escape(record.title)).append(CRLF);
		}
		appendEach(card, "NOTE", record.notes);

		if (record.groups != null) {
			StringBuilder groups = new StringBuilder();
			for (String group : record.groups) {
				if (!isEmpty(group)) {
					// Each group is escaped before joining, so a comma inside a group becomes \,
					// and stays apart from the separating commas: groups a,b and c give
					// CATEGORIES:a\,b,c.
					groups.append(groups.length() > 0 ? "," : "").append(escape(group));
				}
			}
			if (groups.length() > 0) {
				card.append("CATEGORIES:").append(groups).append(CRLF);
			}
		}

		card.append("END:VCARD").append(CRLF);

		return card.toString();
	}

	// The known type comes first, as readers take the first TYPE.
	private static String params(String type, boolean primary) {
		// For example, params("INTERNET", true) gives ;TYPE=INTERNET;TYPE=PREF and params(null,
		// false) gives an empty string.
		StringBuilder params = new StringBuilder();

		if (type != null) {
			params.append(";TYPE=").append(type);
		}
		if (primary) {
			params.append(";TYPE=PREF");
		}

		return params.toString();
	}

	private static void appendEach(StringBuilder card, String name, List<String> values) {
		if (values != null) {
			for (String value : values) {
				if (!isEmpty(value)) {
					card.append(name).append(':').append(escape(value)).append(CRLF);
				}
			}
		}
	}

	private static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	// vCard 3.0 text escapes: backslash, semicolon, comma and line breaks
	private static String escape(String value) {
		// Backslashes are replaced first so that the ones added for other characters are not
		// doubled. CRLF is replaced before a bare LF so that a Windows line end becomes a single
		// \n with no stray CR. For example, "a;b" gives a\;b.
		return value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
				.replace("\r\n", "\\n").replace("\n", "\\n");
	}
}
