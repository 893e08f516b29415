/*
 * Groups the pages, entities and labels parts of one image analysis result, each held as its own
 * model object and exposed through plain getters and setters.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.fenmefen.dcaa.data.remote.models.Entities;
import com.fenmefen.dcaa.data.remote.models.Labels;
import com.fenmefen.dcaa.data.remote.models.Pages;

public class AnalyzeImageResponse {

	private Pages pages;

	private Entities entities;

	private Labels labels;

	public void setPages(Pages pages){
		this.pages = pages;
	}

	public Pages getPages(){
		return pages;
	}

	public void setEntities(Entities entities){
		this.entities = entities;
	}

	public Entities getEntities(){
		return entities;
	}

	public void setLabels(Labels labels){
		this.labels = labels;
	}

	public Labels getLabels(){
		return labels;
	}

	@Override
 	public String toString(){
		// Embeds each part's own toString output in quotes; a part that is null prints as 'null'.
		return 
			"AnalyzeImageResponse{" + 
			"pages = '" + pages + '\'' + 
			",entities = '" + entities + '\'' + 
			",labels = '" + labels + '\'' + 
			"}";
		}
}
