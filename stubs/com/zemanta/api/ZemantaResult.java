// Stand-in for the Zemanta client's suggest result: the result id and the link markup.
package com.zemanta.api;

import com.zemanta.api.suggest.Markup;

public class ZemantaResult {
	public String rid;
	public Markup markup = new Markup();
}
