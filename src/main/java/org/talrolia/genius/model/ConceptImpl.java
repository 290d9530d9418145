package org.talrolia.genius.model;

import java.util.Objects;

/**
 * Concepts are equal when their URIs are, so one concept found in several items counts under one
 * key of a weight map.
 */
public class ConceptImpl implements Concept
{
	private String type;
	private String name;
	private String uri;
	
	public ConceptImpl(String type, String name, String uri)
	{
		this.type = type;
		this.name = name;
		this.uri = uri;
	}
	
	@Override
	public String getType() {
		return this.type;
	}

	@Override
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getUri() {
		return this.uri;
	}

	@Override
	public void setUri(String uri) {
		this.uri = uri;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Concept && Objects.equals(uri, ((Concept) obj).getUri());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(uri);
	}
}
