/*
 * Contract for an item of content: an id, a user id, text, a creation timestamp and an ordered
 * list of concepts that can be replaced or extended one at a time.
 */
package org.talrolia.genius.model;

import java.sql.Timestamp;
import java.util.List;

public interface Item 
{
		
	public String getContent();
	public void setContent(String content);

	public Timestamp getCreationTime();
	public void setCreationTime(Timestamp creationTime);

	public Long getId();
	public void setId(Long id);

	public Integer getUserId();
	public void setUserid(Integer userId);
	
	public List<Concept> getConcepts();
	public void setConcepts(List<Concept> concepts);
	public void addConcept(Concept concept);
	 	
}
