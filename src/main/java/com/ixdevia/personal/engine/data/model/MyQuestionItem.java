package com.ixdevia.personal.engine.data.model;

/**
 * A question in the user's own question and answer lists (user/question_answer_list); it has the
 * fields of a QuestionItem.
 */
public class MyQuestionItem extends QuestionItem {
}
