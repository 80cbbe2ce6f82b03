/*
 * Grades a list of answered questions: each bean is marked right or wrong, points are summed under
 * per-question rules, and the ids and answers of wrong ones are collected. assignment branches on
 * question type, comparing types 0, 1 and 3 as whole strings and types 4 and 5 option by option,
 * and sends every point value through getScoreByRule. getTotal sums full marks separately.
 */
package com.hj.jinkao.utils;

import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssignmentUtils {

    /**
     * Returns null, not an empty map, for a null or empty list, so callers must check. It also
     * changes each graded bean through setRight.
     */
    public static Map<String,String> assignment(List<ModuleExamQuestionsBean>  list){
        Map<String,String> map=new HashMap<>();
        if(list==null||list.size()<=0){
            return null;
        }
        // questionIds joins the uuids of wrong answers with commas, and aswers joins their user
        // answers with "666@" in the same order, so the two line up entry by entry.
        String questionIds="";
        String aswers="";

        double totalscore=0;
        int rightNum=0;
        int persent=0;
        for(ModuleExamQuestionsBean bean:list){
            if(bean.getQuestiontype()==0||bean.getQuestiontype()==1||bean.getQuestiontype()==3){
                // A null user answer counts as wrong and is stored as an empty string; a null key
                // makes this line throw.
                if(bean.getAnswer().equals(bean.getUseranswer())){
                    rightNum++;
                    bean.setRight(true);
                    String score=bean.getScore();
                    // A score of "0" is graded as 0.5; other text goes through Double.valueOf,
                    // which throws on null or non-numeric input.
                    double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                    totalscore+=getScoreByRule(bean.getRule(),scroeD,true,0);
                }else{
                    // aswers must be updated before questionIds, because both use an empty
                    // questionIds to detect the first entry; swapping them would prefix the first
                    // answer with "666@".
                    aswers="".equals(questionIds)? (bean.getUseranswer()==null?"":bean.getUseranswer()):aswers+"666@"+(bean.getUseranswer()==null?"":bean.getUseranswer());
                    questionIds="".equals(questionIds)? ""+bean.getUuid():questionIds+","+bean.getUuid();
                    bean.setRight(false);
                    String score=bean.getScore();
                    double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                    totalscore+=getScoreByRule(bean.getRule(),scroeD,false,0);
                }

            }else if(bean.getQuestiontype()==4||bean.getQuestiontype()==5){
                // An unanswered type 4 or 5 question is skipped entirely: not counted, not listed
                // as wrong, and setRight is not called.
                if(bean.getUseranswer()!=null){
                    //是否有,分割，表示是多选题
                    if(bean.getUseranswer().contains(",")){
                        String[] ss = bean.getUseranswer().split(",");
                        Arrays.sort(ss);
                        int answerCount=0;
                        // answerCount is the number of key letters without commas, so "A,C" and
                        // "AC" both give 2.
                        if(bean.getAnswer().contains(",")){
                            answerCount=bean.getAnswer().replace(",","").length();
                        }else{
                            answerCount=bean.getAnswer().length();
                        }
                        String newUserAnserw="";
                        int wrongCount=0;
                        int equalsCount=0;

                        for(String str:ss){
                            newUserAnserw+=str;
                            // A choice matches if it occurs anywhere in the key string, so the
                            // match is by substring.
                            if(bean.getAnswer().contains(str)){
                                equalsCount++;
                            }else {
                                wrongCount++;
                            }
                        }
                            // Key "A,C" with answer "A,C" gives 2 matched, 2 in the key and 2
                            // letters chosen, so it is right. The answer "A,B,C" gives 2 matched,
                            // 1 wrong and 3 letters, so it is wrong.
                            if(equalsCount!=answerCount||answerCount!=bean.getUseranswer().replace(",","").length()){

                                aswers="".equals(questionIds)? bean.getUseranswer():aswers+"666@"+bean.getUseranswer();
                            questionIds="".equals(questionIds)? ""+bean.getUuid():questionIds+","+bean.getUuid();
                            bean.setRight(false);

                            // Partial credit needs every chosen option in the key: key "A,B,C"
                            // with answer "A,B" passes 2, worth min(1.0, score) under rule 2.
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
                        // "A" against key "A" is right. "A" against key "A,B" is wrong because the
                        // lengths differ.
                        if (bean.getAnswer().contains(bean.getUseranswer())&&bean.getAnswer().length()==bean.getUseranswer().length()){
                            rightNum++;
                            bean.setRight(true);
                            String score=bean.getScore();
                            double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                            totalscore+=getScoreByRule(bean.getRule(),scroeD,true,1);
                        }else {
                            aswers="".equals(questionIds)? bean.getUseranswer():aswers+"666@"+bean.getUseranswer();
                            questionIds="".equals(questionIds)? ""+bean.getUuid():questionIds+","+bean.getUuid();
                            bean.setRight(false);
                            String score=bean.getScore();
                            double scroeD = "0".equals(score)?0.5:Double.valueOf(score);
                            // Under rule 2 one chosen option that is in the key earns 0.5 (or the
                            // score if smaller); one outside the key earns nothing.
                            totalscore+= getScoreByRule(bean.getRule(),scroeD,false,bean.getAnswer().contains(bean.getUseranswer())?1:0);


                        }
                    }
                }


            }

        }
        if(rightNum!=0)
            persent=rightNum/list.size();
        // The default locale formats the percentage with no decimals, so 2 of 3 right shows "67%".
        // With none right the text is "0.00%" instead.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        String result ="";
        if(rightNum==0){
            result="0.00";
        }else{
            result  = numberFormat.format((float) rightNum / list.size() * 100);
        }
        map.put("rightPersent",result+"%");
        // totalscore is the raw double text, e.g. "3.5", and can be negative under rule 1.
        map.put("totalscore",""+totalscore);
        map.put("rightNum",""+rightNum);
        map.put("questionIds",""+questionIds);
        map.put("aswers",aswers);
        return map;
    }

    /**
     * 按规则计算单题得分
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
        // A correct answer earns the full score under rules 0, 1 and 2. Any other code, null
        // included, falls through to 0.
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

                // Rule 1 deducts a flat 0.5 whatever the question's score.
                return -0.5;
            }else if("2".equals(rule)){
                // 3 matches on a 1-point question give 1.5, capped to 1.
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
     * Sums full marks. Here "0" adds 0 rather than 0.5, and a null list or score throws.
     */
    public static double getTotal(List<ModuleExamQuestionsBean> list){
        double score=0;
        for(ModuleExamQuestionsBean bean:list){
            score+=Double.valueOf( bean.getScore());
        }
        return score;
    }


}
