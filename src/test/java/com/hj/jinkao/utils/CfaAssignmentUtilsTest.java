/*
 * These tests run CfaAssignmentUtils.assignment and getTotal on small papers that q() builds from
 * JSON. They check the result map's totalscore, rightNum, rightPersent, questionIds and aswers
 * entries, and the right flag that assignment sets on each question.
 */
package com.hj.jinkao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.network.JsonUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The scoring of a handed-in CFA paper, with figures worked out by hand. */
public class CfaAssignmentUtilsTest {

    /**
     * Builds the bean by parsing a hand-made JSON string. A null given answer leaves the
     * userAnswer field out, which is how m6 stays unanswered. Arguments are pasted in unescaped,
     * so they must not contain quotes or backslashes.
     */
    private static ExamQuestionBean q(String quuid, int type, String key, String given, String score, String rule) {
        return JsonUtils.GsonToBean("{\"quuid\":\"" + quuid + "\",\"questiontype\":" + type + ",\"answer\":\"" + key + "\""
                + (given == null ? "" : ",\"userAnswer\":\"" + given + "\"") + ",\"score\":\"" + score + "\",\"rule\":\"" + rule + "\"}",
                ExamQuestionBean.class);
    }

    @Test
    public void exactMatchTypesScoreByRuleAndAZeroScoreCountsHalf() {
        List<ExamQuestionBean> paper = Arrays.asList(
                q("q1", 0, "C", "C", "2", "0"),   // right: +2
                q("q2", 3, "A", "B", "0", "1"),   // wrong, rule 1: -0.5
                q("q3", 1, "B", "A", "1", "0"),   // wrong, rule 0: 0
                q("q4", 0, "A", "A", "0", "0"));  // right, score "0" counts 0.5
        Map<String, String> r = CfaAssignmentUtils.assignment(paper);
        // The total works out as 2 - 0.5 + 0 + 0.5 = 2.0, and it is compared as text.
        assertEquals("2.0", r.get("totalscore"));
        assertEquals("2", r.get("rightNum"));
        // q1 and q4 are right, 2 of 4 questions, which gives "50%".
        assertEquals("50%", r.get("rightPersent"));
        // Only wrong questions are listed, in paper order. Their given answers B and A are joined
        // with "666@".
        assertEquals("q2,q3", r.get("questionIds"));
        assertEquals("B666@A", r.get("aswers"));
        assertTrue(paper.get(0).isRight());
        assertFalse(paper.get(1).isRight());
        // getTotal sums the questions' own scores: 2 + 0 + 1 + 0 = 3.0.
        assertEquals("a \"0\" score adds nothing to the paper's total", 3.0, CfaAssignmentUtils.getTotal(paper), 0);

        Map<String, String> none = CfaAssignmentUtils.assignment(Arrays.asList(q("q5", 1, "A", "B", "1", "0")));
        // A paper with nothing right is expected to format its rate with two decimals, unlike the
        // "50%" above.
        assertEquals("0.00%", none.get("rightPersent"));
        // An empty paper gives null rather than an empty map.
        assertNull(CfaAssignmentUtils.assignment(new ArrayList<>()));
    }

    @Test
    public void ruleTwoGivesHalfAPointPerRightOptionAndSkipsUnanswered() {
        List<ExamQuestionBean> paper = Arrays.asList(
                q("m1", 4, "A,C,D", "C,A", "2", "2"),  // 2 right options, none wrong: 1.0
                q("m2", 4, "A,C,D", "A,B", "2", "2"),  // a wrong option: 0
                q("m3", 5, "A,C", "C,A", "2", "2"),    // right in any order: +2
                q("m4", 5, "A,C,D", "B", "2", "2"),    // one option, not in the key: 0
                q("m5", 5, "A,C,D", "D", "0", "2"),    // one option in the key: 0.5, capped to the 0.5 of a "0" score
                q("m6", 4, "A,B", null, "2", "2"));    // unanswered: neither scored nor listed
        Map<String, String> r = CfaAssignmentUtils.assignment(paper);
        // The total is 1.0 + 0 + 2 + 0 + 0.5 = 3.5.
        assertEquals("3.5", r.get("totalscore"));
        assertEquals("1", r.get("rightNum"));
        // Only m3 is right. One of 6 questions is 16.67%, shown rounded as "17%", so the
        // unanswered m6 still counts in the divisor.
        assertEquals("17%", r.get("rightPersent"));
        // m1 earns partial credit, yet it is still listed as not right.
        assertEquals("m1,m2,m4,m5", r.get("questionIds"));
        // The given answers of m1, m2, m4 and m5 are joined with "666@". The commas inside
        // multi-option answers stay as they are.
        assertEquals("C,A666@A,B666@B666@D", r.get("aswers"));
        assertTrue(paper.get(2).isRight());
    }
}
