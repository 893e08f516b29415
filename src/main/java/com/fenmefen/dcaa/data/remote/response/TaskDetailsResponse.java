/*
 * Gson fills this class from a task-details JSON reply by matching each @SerializedName key to its
 * field. It holds the task itself and its list of rating items. A key missing from the reply
 * leaves its field null.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;
import com.fenmefen.dcaa.data.remote.models.Task;
import com.fenmefen.dcaa.data.remote.models.TaskRatingItem;

import java.util.List;

public class TaskDetailsResponse{

	@SerializedName("taskRating")
	private List<TaskRatingItem> taskRating;

	@SerializedName("taskData")
	private Task taskData;

	public void setTaskRating(List<TaskRatingItem> taskRating){
		this.taskRating = taskRating;
	}

	public List<TaskRatingItem> getTaskRating(){
		return taskRating;
	}

	public void setTaskData(Task taskData){
		this.taskData = taskData;
	}

	public Task getTaskData(){
		return taskData;
	}

	@Override
 	public String toString(){
		return 
			"TaskDetailsResponse{" + 
			"taskRating = '" + taskRating + '\'' + 
			",taskData = '" + taskData + '\'' + 
			"}";
		}
}
