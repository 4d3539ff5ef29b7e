/*
 * One row of vote results: when the vote was cast, the vote given and who cast it, all kept as
 * strings.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;

public class VoteResultListData implements Serializable {
    public String voteDateTime;//投票时间
    public String voteOpin;//投票情况
    public String votePerson;//投票人

    /**
     * The argument order is time, vote, person, matching the fields; since all three are String,
     * swapped arguments still compile.
     */
    public VoteResultListData(String voteDateTime, String voteOpin, String votePerson) {
        this.voteDateTime = voteDateTime;
        this.voteOpin = voteOpin;
        this.votePerson = votePerson;
    }

    public String getVoteDateTime() {
        return voteDateTime;
    }

    public String getVoteOpin() {
        return voteOpin;
    }

    public String getVotePerson() {
        return votePerson;
    }

    public void setVoteDateTime(String voteDateTime) {
        this.voteDateTime = voteDateTime;
    }

    public void setVoteOpin(String voteOpin) {
        this.voteOpin = voteOpin;
    }

    public void setVotePerson(String votePerson) {
        this.votePerson = votePerson;
    }
}
