/*
 * Carries the settings for a satisfaction evaluation: two guide strings, the solve-status tags,
 * the satisfaction levels, the send button text and whether a submit button shows.
 * IM20001ReceivedOutput embeds it as its evaluation invitation. Each accessor reads or writes one
 * field with no checks.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

import java.util.List;

public class EvaluationConfigOutput extends BaseOutput {
    /**
     * 满意度评价引导内容
     */
    private String evaluationGuideContent;

    /**
     * 评价标签 如未解决
     */
    private List<EvaluationSolveStatusOutput> evaluationTags;
    /**
     * 满意度标签
     */
    private List<EvaluationLevelOutput> levelEvaluationExtList;
    /**
     * 满意度评价引导语
     */
    private String satisfactionRatingGuide;
    /**
     * 发送按钮的文案
     */
    private String sendButtonText;
    /**
     * 是否显示提交按钮
     */
    private boolean isShowSubmit=true;

    public String getEvaluationGuideContent() {
        return evaluationGuideContent;
    }

    /**
     * Returns the list exactly as stored; it is null unless setEvaluationTags was called.
     */
    public List<EvaluationSolveStatusOutput> getEvaluationTags() {
        return evaluationTags;
    }

    public List<EvaluationLevelOutput> getLevelEvaluationExtList() {
        return levelEvaluationExtList;
    }

    public String getSatisfactionRatingGuide() {
        return satisfactionRatingGuide;
    }

    public String getSendButtonText() {
        return sendButtonText;
    }

    /**
     * The field isShowSubmit starts as true, so the submit button is shown unless
     * setShowSubmit(false) is called; by bean naming the pair is exposed as the property
     * showSubmit.
     */
    public boolean isShowSubmit() {
        return isShowSubmit;
    }

    public void setEvaluationGuideContent(String evaluationGuideContent) {
        this.evaluationGuideContent = evaluationGuideContent;
    }

    public void setEvaluationTags(List<EvaluationSolveStatusOutput> evaluationTags) {
        this.evaluationTags = evaluationTags;
    }

    public void setLevelEvaluationExtList(List<EvaluationLevelOutput> levelEvaluationExtList) {
        this.levelEvaluationExtList = levelEvaluationExtList;
    }

    public void setSatisfactionRatingGuide(String satisfactionRatingGuide) {
        this.satisfactionRatingGuide = satisfactionRatingGuide;
    }

    public void setSendButtonText(String sendButtonText) {
        this.sendButtonText = sendButtonText;
    }

    public void setShowSubmit(boolean showSubmit) {
        isShowSubmit = showSubmit;
    }
}
