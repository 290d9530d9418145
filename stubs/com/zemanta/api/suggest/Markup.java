// Stand-in for the Zemanta client's link markup: links, each an anchor text with its targets.
package com.zemanta.api.suggest;

import java.util.ArrayList;
import java.util.List;

public class Markup {
	public List<Link> links = new ArrayList<Link>();

	public static class Link {
		public String anchor;
		public List<Target> targets = new ArrayList<Target>();
	}

	public static class Target {
		public String url;
	}
}
