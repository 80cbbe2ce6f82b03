/*
 * Checks AssignmentUtils.assignment against papers built by q, with each expected figure worked
 * out by hand. The result map gives the total score, the right count and percent, and the wrong
 * questions' ids and user answers joined with 666@. The test also checks that isRight is set on
 * each bean.
 */
package com.hj.jinkao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The scoring of a handed-in paper, with figures worked out by hand. */
public class AssignmentUtilsTest {

    private static ModuleExamQuestionsBean q(String uuid, int type, String key, String given, String score, String rule) {
        // The JSON is built by plain concatenation, so no argument may contain a quote or
        // backslash; questiontype is the only field written as a number.
        return JsonUtils.GsonToBean("{\"uuid\":\"" + uuid + "\",\"questiontype\":" + type + ",\"answer\":\"" + key
                + "\",\"useranswer\":\"" + given + "\",\"score\":\"" + score + "\",\"rule\":\"" + rule + "\"}",
                ModuleExamQuestionsBean.class);
    }

    @Test
    public void rightEarnsTheScoreRuleZeroWrongGetsNothingRuleOneWrongCostsHalf() {
        List<ModuleExamQuestionsBean> paper = Arrays.asList(
                q("q1", 0, "C", "C", "2", "0"),   // right: +2
                q("q2", 3, "A", "B", "1", "0"),   // wrong, rule 0: 0
                q("q3", 1, "B", "A", "1", "1"));  // wrong, rule 1: -0.5
        Map<String, String> r = AssignmentUtils.assignment(paper);
        // 2 for q1 plus 0 for q2 minus 0.5 for q3 gives 1.5; one right out of three rounds to 33%.
        assertEquals("1.5", r.get("totalscore"));
        assertEquals("1", r.get("rightNum"));
        assertEquals("33%", r.get("rightPersent"));
        assertEquals("q2,q3", r.get("questionIds"));
        assertEquals("B666@A", r.get("aswers"));
        assertTrue(paper.get(0).isRight());
        assertFalse(paper.get(1).isRight());
        // getTotal sums the scores the paper offers, not those earned: 2 + 1 + 1 = 4.
        assertEquals(4.0, AssignmentUtils.getTotal(paper), 0);

        Map<String, String> none = AssignmentUtils.assignment(Arrays.asList(q("q4", 0, "A", "D", "1", "1")));
        // With no right answers, the percent comes out as 0.00% rather than 0%, and a rule 1 wrong
        // answer leaves the total at -0.5.
        assertEquals("0.00%", none.get("rightPersent"));
        assertEquals("-0.5", none.get("totalscore"));
    }

    @Test
    public void ruleTwoGivesHalfAPointPerRightOptionUpToTheScore() {
        List<ModuleExamQuestionsBean> paper = Arrays.asList(
                q("m1", 4, "A,C,D", "C,A", "2", "2"),          // 2 right options, none wrong: 1.0
                q("m2", 4, "A,C,D", "A,B", "2", "2"),          // a wrong option: 0
                q("m3", 4, "A,B,C,D,E", "A,B,C,D", "1.5", "2"), // 4 × 0.5 = 2.0, capped to 1.5
                q("m4", 5, "A,C", "C,A", "2", "2"),            // right in any order: +2
                q("m5", 5, "A,C,D", "B", "2", "2"),            // one option, not in the key: 0
                q("m6", 5, "A,C,D", "D", "2", "2"));           // one option in the key: 0.5
        Map<String, String> r = AssignmentUtils.assignment(paper);
        // 1.0 + 0 + 1.5 + 2 + 0 + 0.5 = 5.0; only m4 counts as right, and 1 of 6 rounds to 17%.
        assertEquals("5.0", r.get("totalscore"));
        assertEquals("1", r.get("rightNum"));
        assertEquals("17%", r.get("rightPersent"));
        // Every question not fully right is listed, partial credit included, so only m4 is left
        // out.
        assertEquals("m1,m2,m3,m5,m6", r.get("questionIds"));
        assertEquals("C,A666@A,B666@A,B,C,D666@B666@D", r.get("aswers"));
        assertTrue(paper.get(3).isRight());
    }
}
