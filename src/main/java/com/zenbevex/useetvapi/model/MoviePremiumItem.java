/*
 * Holds a movie catalogue response split into eleven named sections, each a list of Movie objects
 * that Gson fills from the JSON key on its field. Every list starts empty, so when Gson builds the
 * object through the implicit no-argument constructor, a section key missing from the response
 * leaves an empty list rather than null. Getters and setters pass the stored lists straight
 * through with no copying or checks. A caller that adds to a returned list changes this object,
 * and a setter can store null.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MoviePremiumItem {
    /**
     * Gson matches each key exactly as written, including case and spaces, so "New" here and "New
     * Released" below fill two separate lists.
     */
    @SerializedName("New")
    private ArrayList<Movie> listNewMovie = new ArrayList<>();
    @SerializedName("Movies")
    private ArrayList<Movie> listMovie = new ArrayList<>();
    @SerializedName("Kids")
    private ArrayList<Movie> listKids = new ArrayList<>();
    @SerializedName("Sinematek")
    private ArrayList<Movie> listSinematek = new ArrayList<>();
    /**
     * The key contains a space, which still works because SerializedName takes the literal JSON
     * name rather than a Java identifier.
     */
    @SerializedName("New Released")
    private ArrayList<Movie> listNewReleased = new ArrayList<>();
    @SerializedName("Internasional")
    private ArrayList<Movie> listInternasional = new ArrayList<>();
    @SerializedName("Festival Film")
    private ArrayList<Movie> listFestivalFilm = new ArrayList<>();
    @SerializedName("Korean Delight")
    private ArrayList<Movie> listKoreanDelight = new ArrayList<>();
    @SerializedName("Film Nasional")
    private ArrayList<Movie> listFilmNasional = new ArrayList<>();
    @SerializedName("Asia")
    private ArrayList<Movie> listAsia = new ArrayList<>();
    @SerializedName("Animasi")
    private ArrayList<Movie> listAnimasi = new ArrayList<>();

    /**
     * Returns the live list held by this object, not a copy.
     */
    public ArrayList<Movie> getListNewMovie() {
        return listNewMovie;
    }

    /**
     * Replaces the whole list; passing null makes the matching getter return null from then on.
     */
    public void setListNewMovie(ArrayList<Movie> listNewMovie) {
        this.listNewMovie = listNewMovie;
    }

    public ArrayList<Movie> getListMovie() {
        return listMovie;
    }

    public void setListMovie(ArrayList<Movie> listMovie) {
        this.listMovie = listMovie;
    }

    public ArrayList<Movie> getListKids() {
        return listKids;
    }

    public void setListKids(ArrayList<Movie> listKids) {
        this.listKids = listKids;
    }

    public ArrayList<Movie> getListSinematek() {
        return listSinematek;
    }

    public void setListSinematek(ArrayList<Movie> listSinematek) {
        this.listSinematek = listSinematek;
    }

    public ArrayList<Movie> getListNewReleased() {
        return listNewReleased;
    }

    public void setListNewReleased(ArrayList<Movie> listNewReleased) {
        this.listNewReleased = listNewReleased;
    }

    public ArrayList<Movie> getListInternasional() {
        return listInternasional;
    }

    public void setListInternasional(ArrayList<Movie> listInternasional) {
        this.listInternasional = listInternasional;
    }

    public ArrayList<Movie> getListFestivalFilm() {
        return listFestivalFilm;
    }

    public void setListFestivalFilm(ArrayList<Movie> listFestivalFilm) {
        this.listFestivalFilm = listFestivalFilm;
    }

    public ArrayList<Movie> getListKoreanDelight() {
        return listKoreanDelight;
    }

    public void setListKoreanDelight(ArrayList<Movie> listKoreanDelight) {
        this.listKoreanDelight = listKoreanDelight;
    }

    public ArrayList<Movie> getListFilmNasional() {
        return listFilmNasional;
    }

    public void setListFilmNasional(ArrayList<Movie> listFilmNasional) {
        this.listFilmNasional = listFilmNasional;
    }

    public ArrayList<Movie> getListAsia() {
        return listAsia;
    }

    public void setListAsia(ArrayList<Movie> listAsia) {
        this.listAsia = listAsia;
    }

    /**
     * Last of the eleven sections; every getter and setter pair above follows this same
     * pass-through pattern.
     */
    public ArrayList<Movie> getListAnimasi() {
        return listAnimasi;
    }

    public void setListAnimasi(ArrayList<Movie> listAnimasi) {
        this.listAnimasi = listAnimasi;
    }
}
