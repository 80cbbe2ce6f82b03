/*
 * Scores a list of answered exam questions, setting each bean's right flag, adding up points under
 * each question's rule and recording the quuids and answers of wrong ones. assignment makes one
 * pass: types 0, 1 and 3 need the whole answer to match, types 4 and 5 are checked option by
 * option, and unanswered or other types add nothing. getScoreByRule turns each outcome into points
 * after rounding the rule code, and getTotal adds up full marks.
 */
package com.hj.jinkao.utils;

import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CfaAssignmentUtils {

    /**
     * A null or empty list yields null rather than a map. Beans are modified in place via
     * setRight.
     */
    public static Map<String,String> assignment(List<ExamQuestionBean> list){
        Map<String,String> map=new HashMap<>();
        if(list==null||list.size()<=0){
            return null;
        }
        // Wrong quuids are joined with commas and the matching user answers with "666@", kept in
        // step so index n of each refers to the same question.
        String questionIds="";
        String aswers="";

        double totalscore=0;
        int rightNum=0;
        int persent=0;
        for(ExamQuestionBean bean:list){
            if(bean.getQuestiontype()==0||bean.getQuestiontype()==1||bean.getQuestiontype()==3){
                // The key must not be null. A null user answer is wrong and is recorded as an
                // empty string.
                if(bean.getAnswer().equals(bean.getUserAnswer())){
                    rightNum++;
                    bean.setRight(true);
                    String score=bean.getScore();
                    // A score of "0" grades as 0.5. Other values are parsed with Double.valueOf,
                    // which throws on null or non-numeric text.
                    double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                    totalscore+=getScoreByRule(bean.getRule(),scroeD,true,0);
                }else{
                    // This must run before questionIds changes, since both test questionIds for
                    // emptiness to spot the first entry.
                    aswers="".equals(questionIds)? (bean.getUserAnswer()==null?"":bean.getUserAnswer()):aswers+"666@"+(bean.getUserAnswer()==null?"":bean.getUserAnswer());
                    questionIds="".equals(questionIds)? ""+bean.getQuuid():questionIds+","+bean.getQuuid();
                    bean.setRight(false);
                    String score=bean.getScore();
                    double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                    totalscore+=getScoreByRule(bean.getRule(),scroeD,false,0);
                }

            }else if(bean.getQuestiontype()==4||bean.getQuestiontype()==5){
                // An unanswered type 4 or 5 question gets no flag, no points and no entry in the
                // wrong lists.
                if(bean.getUserAnswer()!=null){
                    //是否有,分割，表示是多选题
                    if(bean.getUserAnswer().contains(",")){
                        String[] ss = bean.getUserAnswer().split(",");
                        Arrays.sort(ss);
                        int answerCount=0;
                        if(bean.getAnswer().contains(",")){
                            // Commas are stripped before counting, so key "A,B,D" counts 3
                            // options.
                            answerCount=bean.getAnswer().replace(",","").length();
                        }else{
                            answerCount=bean.getAnswer().length();
                        }
                        String newUserAnserw="";
                        int wrongCount=0;
                        int equalsCount=0;

                        for(String str:ss){
                            newUserAnserw+=str;
                            // Substring test: a choice counts as matched if the key text contains
                            // it.
                            if(bean.getAnswer().contains(str)){
                                equalsCount++;
                            }else {
                                wrongCount++;
                            }
                        }
                        // Correct only if matched choices equal the key count and the user's
                        // letters equal it too. Key "A,B" with answer "A,B,C" gives 2 matched, 1
                        // wrong and 3 letters, so it is wrong.
                        if(equalsCount!=answerCount||answerCount!=bean.getUserAnswer().replace(",","").length()){

                            aswers="".equals(questionIds)? bean.getUserAnswer():aswers+"666@"+bean.getUserAnswer();
                            questionIds="".equals(questionIds)? ""+bean.getQuuid():questionIds+","+bean.getQuuid();
                            bean.setRight(false);

                            // Only an answer with no stray choices gets partial credit: key
                            // "A,B,C" with answer "A,C" passes 2.
                            if(wrongCount==0){//选的都是正确选项
                                String score=bean.getScore();
                                double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                                totalscore+= getScoreByRule(bean.getRule(),scroeD,false,equalsCount);
                            }else {
                                String score=bean.getScore();
                                double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                                totalscore+= getScoreByRule(bean.getRule(),scroeD,false,0);
                            }
                        }else{
                            rightNum++;
                            bean.setRight(true);

                            String score=bean.getScore();
                            double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                            totalscore+= getScoreByRule(bean.getRule(),scroeD,true,equalsCount);
                        }


                    }else{//单选
                        // Right when the key contains the choice and both have the same length.
                        // "B" against key "B,C" fails on length.
                        if (bean.getAnswer().contains(bean.getUserAnswer())&&bean.getAnswer().length()==bean.getUserAnswer().length()){
                            rightNum++;
                            bean.setRight(true);
                            String score=bean.getScore();
                            double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                            totalscore+=getScoreByRule(bean.getRule(),scroeD,true,1);
                        }else {
                            aswers="".equals(questionIds)? bean.getUserAnswer():aswers+"666@"+bean.getUserAnswer();
                            questionIds="".equals(questionIds)? ""+bean.getQuuid():questionIds+","+bean.getQuuid();
                            bean.setRight(false);
                            String score=bean.getScore();
                            double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                            // Under rule 2 one chosen option that is in the key earns 0.5 (or the
                            // score if smaller); one outside the key earns nothing.
                            totalscore+= getScoreByRule(bean.getRule(),scroeD,false,bean.getAnswer().contains(bean.getUserAnswer())?1:0);


                        }
                    }
                }


            }

        }
        if(rightNum!=0)
            persent=rightNum/list.size();
        // Rounds to whole percent in the default locale, e.g. 1 of 3 right gives "33%". Zero right
        // gives "0.00%".
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        String result ="";
        if(rightNum==0){
            result="0.00";
        }else{
            result  = numberFormat.format((float) rightNum / list.size() * 100);
        }
        map.put("rightPersent",result+"%");
        // Sent as double text and may be negative, since rule 1 subtracts 0.5 per wrong answer.
        map.put("totalscore",""+totalscore);
        map.put("rightNum",""+rightNum);
        map.put("questionIds",""+questionIds);
        map.put("aswers",aswers);
        return map;
    }

    /**
     * 按规则计算单题得分（规则先取整）
     * 正确回答：得本题分数
     * 错误回答：
     *      0 不得分
     *      1 扣0.5分
     *      2 每选对1个选项得0.5分，不超过本题分数
     * @param rule
     * @param score
     * @param right
     * @param rightCoount
     * @return
     */
    private static double getScoreByRule(String rule, double score, boolean right, int rightCoount){
        // The checks below compare the string returned by this rounding call, not the raw rule
        // passed in.
        rule= MathExtendUtils.round(rule,0);
        // Every recognised rule gives full score for a right answer. An unmatched code returns 0
        // from the end.
        if(right){//正确回答
            if("0".equals(rule)){
                return score;
            }else if("1".equals(rule)){
                return score;
            }else if("2".equals(rule)){
                return score;
            }
        }else {//错误回答
            if("0".equals(rule)){//不得分
                return 0;
            }else if("1".equals(rule)){

                // A fixed 0.5 is deducted, independent of the question's score.
                return -0.5;
            }else if("2".equals(rule)){
                // 0.5 per matched option, capped at the score: 4 matches on a 1.5-point question
                // give 2.0, capped to 1.5.
                double countScore=0.5*rightCoount;
                if(countScore>score){
                    return score;
                }else{
                    return countScore;
                }


            }
        }
        return 0;
    }

    /**
     * Adds each bean's score as full marks. A "0" score counts 0 here, and a null list or null
     * score throws.
     */
    public static double getTotal(List<ExamQuestionBean> list){
        double score=0;
        for(ExamQuestionBean bean:list){
            score+=Double.valueOf( bean.getScore());
        }
        return score;
    }


}
