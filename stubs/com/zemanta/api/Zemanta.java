// Stand-in for the Zemanta Java client, whose service can't be had: only what ZemantaUtility
// calls. Suggestions are made locally, one link per run of capitalised words, pointing at the
// Wikipedia article of that name.
package com.zemanta.api;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.zemanta.api.suggest.Markup;

public class Zemanta {

	private static final Pattern CAPITALISED_RUN = Pattern.compile("\\p{Lu}\\w*(?:\\s+\\p{Lu}\\w*)*");

	// the key is not checked: no service is called
	public Zemanta(String apiKey) {
	}

	public ZemantaResult suggest(String text) {
		ZemantaResult result = new ZemantaResult();
		result.rid = UUID.randomUUID().toString();
		Matcher m = CAPITALISED_RUN.matcher(text);
		while (m.find()) {
			Markup.Link link = new Markup.Link();
			link.anchor = m.group();
			Markup.Target target = new Markup.Target();
			target.url = "http://en.wikipedia.org/wiki/" + link.anchor.replaceAll("\\s+", "_");
			link.targets.add(target);
			result.markup.links.add(link);
		}
		return result;
	}
}
