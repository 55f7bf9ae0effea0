package com.cydario.playerapi.database;

/**
 * A play-queue row of the old player database: the episode's id, name, image, publishing date,
 * duration and the queue it is in.
 */
public class ChannelRecord {

    public String id;
    public String name;
    public String image;
    public String publishingDate;
    public double duration;
    public int queueType;
}
