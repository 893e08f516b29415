/*
 * Holds ten double scores, one per fixed label, with plain getters and setters and no annotations.
 * Any name-based mapping therefore matches the Java field names exactly as declared, and scores
 * that are never set stay at 0.0.
 */
package com.fenmefen.dcaa.data.remote.models;

public class Labels {

	/**
	 * Each score is a primitive double, so there is no null: a score that was never set reads as
	 * 0.0 and cannot be told from a real zero.
	 */
	private double vehicle;

	private double airplane;

	private double airliner;

	private double aviation;

	private double flap;

	private double airline;

	/**
	 * The Java name is camel case, while toString labels this score as wide-body aircraft. Code
	 * that reads the printed text sees the hyphenated form.
	 */
	private double wideBodyAircraft;

	private double airTravel;

	private double aircraft;

	private double aerospaceEngineering;

	public void setVehicle(double vehicle){
		this.vehicle = vehicle;
	}

	public double getVehicle(){
		return vehicle;
	}

	public void setAirplane(double airplane){
		this.airplane = airplane;
	}

	public double getAirplane(){
		return airplane;
	}

	public void setAirliner(double airliner){
		this.airliner = airliner;
	}

	public double getAirliner(){
		return airliner;
	}

	public void setAviation(double aviation){
		this.aviation = aviation;
	}

	public double getAviation(){
		return aviation;
	}

	public void setFlap(double flap){
		this.flap = flap;
	}

	public double getFlap(){
		return flap;
	}

	public void setAirline(double airline){
		this.airline = airline;
	}

	public double getAirline(){
		return airline;
	}

	public void setWideBodyAircraft(double wideBodyAircraft){
		this.wideBodyAircraft = wideBodyAircraft;
	}

	public double getWideBodyAircraft(){
		return wideBodyAircraft;
	}

	public void setAirTravel(double airTravel){
		this.airTravel = airTravel;
	}

	public double getAirTravel(){
		return airTravel;
	}

	public void setAircraft(double aircraft){
		this.aircraft = aircraft;
	}

	public double getAircraft(){
		return aircraft;
	}

	public void setAerospaceEngineering(double aerospaceEngineering){
		this.aerospaceEngineering = aerospaceEngineering;
	}

	public double getAerospaceEngineering(){
		return aerospaceEngineering;
	}

	/**
	 * Prints doubles through string concatenation, so 0.5 shows as '0.5' and an unset score as
	 * '0.0'. Three of the printed labels carry spaces or a hyphen instead of the field names.
	 */
	@Override
 	public String toString(){
		return 
			"Labels{" + 
			"vehicle = '" + vehicle + '\'' + 
			",airplane = '" + airplane + '\'' + 
			",airliner = '" + airliner + '\'' + 
			",aviation = '" + aviation + '\'' + 
			",flap = '" + flap + '\'' + 
			",airline = '" + airline + '\'' + 
			",wide-body aircraft = '" + wideBodyAircraft + '\'' + 
			",air travel = '" + airTravel + '\'' + 
			",aircraft = '" + aircraft + '\'' + 
			",aerospace engineering = '" + aerospaceEngineering + '\'' + 
			"}";
		}
}
