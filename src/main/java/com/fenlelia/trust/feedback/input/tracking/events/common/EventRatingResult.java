/*
 * Models one answer within a rating: either a numeric score on a scale or free text, tied to a
 * step and its question. The two constructors set separate value fields, so the numeric
 * constructor leaves resultText null and the text constructor leaves result and scalePoints null.
 */
package com.fenlelia.trust.feedback.input.tracking.events.common;

import com.google.gson.annotations.SerializedName;

public class EventRatingResult {

    public static final String TYPE = "RatingResult";
    public static final String ASPECT_TEXT = "TEXT";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("@type")
    public String type = TYPE;

    @SuppressWarnings("WeakerAccess")
    @SerializedName("@id")
    public String id;

    @SuppressWarnings({"WeakerAccess", "SpellCheckingInspection"})
    @SerializedName("aspect")
    public String aspect;

    /**
     * Boxed so that it can stay null for text answers. For example, result 4 with scalePoints 5
     * records four points on a five-point scale.
     */
    @SerializedName("result")
    public Integer result;

    @SerializedName("stepNumber")
    public Integer stepNumber;

    @SerializedName("question")
    public String question;

    @SerializedName("scalePoints")
    public Integer scalePoints;

    @SerializedName("resultText")
    public String resultText;

    public EventRatingResult(final String sourceId, final String type, final String aspect,
                             final int stepNumber, final String question,
                             final int result, final int scalePoints) {
        this.id = sourceId;
        this.type = type;
        this.aspect = aspect;
        this.result = result;
        this.stepNumber = stepNumber;
        this.question = question;
        this.scalePoints = scalePoints;
    }

    public EventRatingResult(final String sourceId, final String type, final String aspect,
                             final int stepNumber, final String question,
                             final String resultText) {
        this.id = sourceId;
        this.type = type;
        this.aspect = aspect;
        this.stepNumber = stepNumber;
        this.question = question;
        this.resultText = resultText;
    }

}
