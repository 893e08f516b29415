/*
 * Holds ten double scores with plain field names, set and read through getters and setters and
 * printed by toString. Unlike the other models, its fields carry no @SerializedName annotation and
 * the class does not import Gson.
 */
package com.fenmefen.dcaa.data.remote.models;

public class Entities{

	private double airliner;
	/**
	 * The field is named jSONMember while its accessors are setJsonMember and getJsonMember, so
	 * any lookup by field name must use the field's own spelling.
	 */
	private double jSONMember;
	private double airplane;
	private double landing;
	private double bird;
	private double aviation;
	private double flight;
	private double birdStrike;
	private double heathrowAirport;
	private double aircraft;

	public void setAirliner(double airliner){
		this.airliner = airliner;
	}

	public double getAirliner(){
		return airliner;
	}

	public void setJsonMember(double jSONMember){
		this.jSONMember = jSONMember;
	}

	public double getJsonMember(){
		return jSONMember;
	}

	public void setAirplane(double airplane){
		this.airplane = airplane;
	}

	public double getAirplane(){
		return airplane;
	}

	public void setLanding(double landing){
		this.landing = landing;
	}

	public double getLanding(){
		return landing;
	}

	public void setBird(double bird){
		this.bird = bird;
	}

	public double getBird(){
		return bird;
	}

	public void setAviation(double aviation){
		this.aviation = aviation;
	}

	public double getAviation(){
		return aviation;
	}

	public void setFlight(double flight){
		this.flight = flight;
	}

	public double getFlight(){
		return flight;
	}

	public void setBirdStrike(double birdStrike){
		this.birdStrike = birdStrike;
	}

	public double getBirdStrike(){
		return birdStrike;
	}

	public void setHeathrowAirport(double heathrowAirport){
		this.heathrowAirport = heathrowAirport;
	}

	public double getHeathrowAirport(){
		return heathrowAirport;
	}

	public void setAircraft(double aircraft){
		this.aircraft = aircraft;
	}

	public double getAircraft(){
		return aircraft;
	}

	@Override
 	public String toString(){
		// Prints fields in a different order from their declaration, with labels that are not
		// always the field names, such as 'heathrow Airport' for heathrowAirport. A score of zero
		// shows as '0.0'.
		return 
			"Entities{" + 
			" = '" + jSONMember + '\'' +
			",heathrow Airport = '" + heathrowAirport + '\'' + 
			",airplane = '" + airplane + '\'' + 
			",airliner = '" + airliner + '\'' + 
			",aviation = '" + aviation + '\'' + 
			",flight = '" + flight + '\'' + 
			",bird = '" + bird + '\'' + 
			",bird strike = '" + birdStrike + '\'' + 
			",landing = '" + landing + '\'' + 
			",aircraft = '" + aircraft + '\'' + 
			"}";
		}
}
