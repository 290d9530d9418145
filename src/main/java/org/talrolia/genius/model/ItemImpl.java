/*
 * Plain holder for an item's id, owner, text, creation time and concept list. Which constructor is
 * used decides which fields start filled; the rest start null, except the user id, which defaults
 * to -1. The concept list is stored as passed, not copied, so addConcept changes the caller's list
 * too.
 */
package org.talrolia.genius.model;

import java.sql.Timestamp;
import java.util.List;

public class ItemImpl implements Item  
{
	/**
	 * Boxed so it can be null, which is what the concepts-only constructor leaves it.
	 */
	private Long ID;
	private String content;
	private Timestamp creationTime;
	private Integer userId;
	private List<Concept> concepts;
	
	/**
	 * User id -1 marks an item built without an owner; content, time and concepts start null.
	 */
	public ItemImpl(long id)
	{
		this.ID = id;
		this.userId = -1;
		this.content = null;
		this.creationTime = null;
		concepts = null;
	}
	
	public ItemImpl(long id, Integer userId, String content, Timestamp creationTime)
	{
		this.ID = id;
		this.userId = userId;
		this.content = content;
		this.creationTime = creationTime;
		concepts = null;
	}
	
	public ItemImpl(long id, Integer userId, String content, Timestamp creationTime, List<Concept> concepts)
	{
		this.ID = id;
		this.userId = userId;
		this.content = content;
		this.creationTime = creationTime;
		this.concepts = concepts;
	}
	
	/**
	 * Builds an item from concepts alone: null id, user id -1, and no content or creation time.
	 */
	public ItemImpl(List<Concept> concepts)
	{
		super();
		this.ID = null;
		this.userId = -1;
		this.content = null;
		this.creationTime = null;
		this.concepts = concepts;
	}
	
	public String getContent() {
		return this.content;
	}

	public Timestamp getCreationTime() {
		return this.creationTime;
	}

	public Long getId() {
		return this.ID;
	}
	
	public Integer getUserId()
	{
		return this.userId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreationTime(Timestamp creationTime) 
	{
		this.creationTime = creationTime;
	}

	public void setId(Long id) {
		this.ID = id;
	}
	
	public void setUserid(Integer userId) 
	{
		this.userId = userId;
	}
	
	/**
	 * Appends to the current list, so a list must first come from the five-argument or
	 * concepts-only constructor or from setConcepts; the other constructors leave it null.
	 */
	public void addConcept(Concept concept)
	{
		this.concepts.add(concept );
	}

	@Override
	public List<Concept> getConcepts() 
	{
		return this.concepts;
	}

	@Override
	public void setConcepts(List<Concept> concepts) 
	{
		this.concepts = concepts;
	}
	 
	@Override
	public String toString() 
	{
		// The text labels the class ItemGenericImpl and leaves out the concept list.
		StringBuilder builder = new StringBuilder();
		builder.append("ItemGenericImpl [ID=");
		builder.append(ID);
		builder.append(", content=");
		builder.append(content);
		builder.append(", creationTime=");
		builder.append(creationTime);
		builder.append(", userId=");
		builder.append(userId);		
		builder.append("]");
		return builder.toString();
	}
}
