/*
 * Holds one report card as a tree of plain objects that Gson both fills from JSON and writes back
 * out. The top level has strings for identity, remarks and event notes, then four group objects
 * whose fields are subject beans. Each subject class is an empty subclass of ScoreBean,
 * SubjectBean or SpeakingBean, so its JSON keys come only from that parent's fields, which Gson
 * includes. All fields have setters, so a card can be built field by field before serializing.
 * Reading chains getters from group to subject to grade, and any step can be null.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one student's report card: the GetMarksEntry reply, and also the RESULTDATA
 * object that marksEntryInsert sends. Every subject uses one of the three score shapes at the end.
 */
public class StudentReportCardResponse {

    /**
     * Kept as text. Neither accessor checks the value, so deciding what counts as success is left
     * to the caller.
     */
    @SerializedName("status")
    private String status;
    /**
     * Only a setter is declared. Gson reads and writes the private field directly, so a code set
     * here still appears in the serialized JSON, and a parsed code is stored even without a
     * getter.
     */
    @SerializedName("studentCode")
    private String studentCode;
    /**
     * These keys are camel or lower case, and Gson compares them exactly, so academicyear and
     * academicYear would be different keys.
     */
    @SerializedName("academicyear")
    private String academicyear;
    @SerializedName("standardCode")
    private String standardCode;
    /**
     * Remarks and event notes are free text, with no length or format check in this class. A
     * missing key leaves null.
     */
    @SerializedName("remarks1stterm")
    private String remarks1stterm;
    @SerializedName("remarks2ndterm")
    private String remarks2ndterm;
    @SerializedName("sports")
    private String sports;
    @SerializedName("annualFunction")
    private String annualFunction;
    @SerializedName("picnic")
    private String picnic;
    @SerializedName("parentsInvolvement")
    private String parentsInvolvement;
    @SerializedName("remarksassesment1")
    private String remarksassesment1;
    @SerializedName("remarksassesment2")
    private String remarksassesment2;
    @SerializedName("remarksassesment3")
    private String remarksassesment3;
    @SerializedName("remarksassesment4")
    private String remarksassesment4;
    /**
     * Each group is null until Gson finds its key or a caller sets it. When building a card,
     * create the group first, e.g. setAcademicsubject(new AcademicsubjectBean()), before setting
     * any subject on it.
     */
    @SerializedName("academicsubject")
    private AcademicsubjectBean academicsubject;
    @SerializedName("arabicsubject")
    private ArabicsubjectBean arabicsubject;
    @SerializedName("extracurricularactivity")
    private ExtracurricularactivityBean extracurricularactivity;
    @SerializedName("personalityprofile")
    private PersonalityprofileBean personalityprofile;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getAcademicyear() {
        return academicyear;
    }

    public void setAcademicyear(String academicyear) {
        this.academicyear = academicyear;
    }

    public String getStandardCode() {
        return standardCode;
    }

    public void setStandardCode(String standardCode) {
        this.standardCode = standardCode;
    }

    public String getRemarks1stterm() {
        return remarks1stterm;
    }

    public void setRemarks1stterm(String remarks1stterm) {
        this.remarks1stterm = remarks1stterm;
    }

    public String getRemarks2ndterm() {
        return remarks2ndterm;
    }

    public void setRemarks2ndterm(String remarks2ndterm) {
        this.remarks2ndterm = remarks2ndterm;
    }

    public String getSports() {
        return sports;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public String getAnnualFunction() {
        return annualFunction;
    }

    public void setAnnualFunction(String annualFunction) {
        this.annualFunction = annualFunction;
    }

    public String getPicnic() {
        return picnic;
    }

    public void setPicnic(String picnic) {
        this.picnic = picnic;
    }

    public String getParentsInvolvement() {
        return parentsInvolvement;
    }

    public void setParentsInvolvement(String parentsInvolvement) {
        this.parentsInvolvement = parentsInvolvement;
    }

    public String getRemarksassesment1() {
        return remarksassesment1;
    }

    public void setRemarksassesment1(String remarksassesment1) {
        this.remarksassesment1 = remarksassesment1;
    }

    public String getRemarksassesment2() {
        return remarksassesment2;
    }

    public void setRemarksassesment2(String remarksassesment2) {
        this.remarksassesment2 = remarksassesment2;
    }

    public String getRemarksassesment3() {
        return remarksassesment3;
    }

    public void setRemarksassesment3(String remarksassesment3) {
        this.remarksassesment3 = remarksassesment3;
    }

    public String getRemarksassesment4() {
        return remarksassesment4;
    }

    public void setRemarksassesment4(String remarksassesment4) {
        this.remarksassesment4 = remarksassesment4;
    }

    /**
     * Returns the held reference, not a copy. Changes made through the group's setters show up in
     * this card and in any later serialization of it.
     */
    public AcademicsubjectBean getAcademicsubject() {
        return academicsubject;
    }

    public void setAcademicsubject(AcademicsubjectBean academicsubject) {
        this.academicsubject = academicsubject;
    }

    public ArabicsubjectBean getArabicsubject() {
        return arabicsubject;
    }

    public void setArabicsubject(ArabicsubjectBean arabicsubject) {
        this.arabicsubject = arabicsubject;
    }

    public ExtracurricularactivityBean getExtracurricularactivity() {
        return extracurricularactivity;
    }

    public void setExtracurricularactivity(ExtracurricularactivityBean extracurricularactivity) {
        this.extracurricularactivity = extracurricularactivity;
    }

    public PersonalityprofileBean getPersonalityprofile() {
        return personalityprofile;
    }

    public void setPersonalityprofile(PersonalityprofileBean personalityprofile) {
        this.personalityprofile = personalityprofile;
    }

    /**
     * Fifteen subjects, each typed as its own empty subclass of SubjectBean. Every one carries
     * 1st, 2nd, overall and assesment1 to assesment4 in the JSON.
     */
    public static class AcademicsubjectBean {

        /**
         * Absent subjects stay null after parsing. A card whose JSON holds only english and
         * mathematics yields null from the other thirteen getters.
         */
        @SerializedName("english")
        private EnglishBean english;
        @SerializedName("mathematics")
        private MathematicsBean mathematics;
        @SerializedName("generalknowledge")
        private GeneralknowledgeBean generalknowledge;
        @SerializedName("ise")
        private IseBean ise;
        @SerializedName("poem")
        private PoemBean poem;
        @SerializedName("story")
        private StoryBean story;
        @SerializedName("englishconversation")
        private EnglishconversationBean englishconversation;
        @SerializedName("drawing")
        private DrawingBean drawing;
        @SerializedName("science")
        private ScienceBean science;
        @SerializedName("marathi")
        private MarathiBean marathi;
        @SerializedName("hindi")
        private HindiBean hindi;
        @SerializedName("social")
        private SocialBean social;
        @SerializedName("urdu")
        private UrduBean urdu;
        @SerializedName("ict")
        private IctBean ict;
        /**
         * The key string is matched character for character. If the annotation and the JSON stop
         * agreeing, Gson maps nothing and the field stays null without any error.
         */
        @SerializedName("workexperiance")
        private WorkexperianceBean workexperiance;

        public EnglishBean getEnglish() {
            return english;
        }

        /**
         * Typed to EnglishBean, so a plain SubjectBean cannot be passed. Create one with new
         * StudentReportCardResponse.AcademicsubjectBean.EnglishBean().
         */
        public void setEnglish(EnglishBean english) {
            this.english = english;
        }

        public MathematicsBean getMathematics() {
            return mathematics;
        }

        public void setMathematics(MathematicsBean mathematics) {
            this.mathematics = mathematics;
        }

        public GeneralknowledgeBean getGeneralknowledge() {
            return generalknowledge;
        }

        public void setGeneralknowledge(GeneralknowledgeBean generalknowledge) {
            this.generalknowledge = generalknowledge;
        }

        public IseBean getIse() {
            return ise;
        }

        public void setIse(IseBean ise) {
            this.ise = ise;
        }

        public PoemBean getPoem() {
            return poem;
        }

        public void setPoem(PoemBean poem) {
            this.poem = poem;
        }

        public StoryBean getStory() {
            return story;
        }

        public void setStory(StoryBean story) {
            this.story = story;
        }

        public EnglishconversationBean getEnglishconversation() {
            return englishconversation;
        }

        public void setEnglishconversation(EnglishconversationBean englishconversation) {
            this.englishconversation = englishconversation;
        }

        public DrawingBean getDrawing() {
            return drawing;
        }

        public void setDrawing(DrawingBean drawing) {
            this.drawing = drawing;
        }

        public ScienceBean getScience() {
            return science;
        }

        public void setScience(ScienceBean science) {
            this.science = science;
        }

        public MarathiBean getMarathi() {
            return marathi;
        }

        public void setMarathi(MarathiBean marathi) {
            this.marathi = marathi;
        }

        public HindiBean getHindi() {
            return hindi;
        }

        public void setHindi(HindiBean hindi) {
            this.hindi = hindi;
        }

        public SocialBean getSocial() {
            return social;
        }

        public void setSocial(SocialBean social) {
            this.social = social;
        }

        public UrduBean getUrdu() {
            return urdu;
        }

        public void setUrdu(UrduBean urdu) {
            this.urdu = urdu;
        }

        public IctBean getIct() {
            return ict;
        }

        public void setIct(IctBean ict) {
            this.ict = ict;
        }

        public WorkexperianceBean getWorkexperiance() {
            return workexperiance;
        }

        public void setWorkexperiance(WorkexperianceBean workexperiance) {
            this.workexperiance = workexperiance;
        }

        /**
         * Adds nothing to SubjectBean; the subclass only gives this field its own type. Declaring
         * a field here whose key matches an inherited one, such as overall, would make Gson reject
         * the class with an IllegalArgumentException for duplicate JSON names.
         */
        public static class EnglishBean extends SubjectBean {}

        public static class MathematicsBean extends SubjectBean {}

        public static class GeneralknowledgeBean extends SubjectBean {}

        public static class IseBean extends SubjectBean {}

        public static class PoemBean extends SubjectBean {}

        public static class StoryBean extends SubjectBean {}

        public static class EnglishconversationBean extends SubjectBean {}

        public static class DrawingBean extends SubjectBean {}

        public static class ScienceBean extends SubjectBean {}

        public static class MarathiBean extends SubjectBean {}

        public static class HindiBean extends SubjectBean {}

        public static class SocialBean extends SubjectBean {}

        public static class UrduBean extends SubjectBean {}

        public static class IctBean extends SubjectBean {}

        /**
         * Like the other fourteen subject classes it is static, so callers can create it with new
         * without an enclosing AcademicsubjectBean instance.
         */
        public static class WorkexperianceBean extends SubjectBean {}
    }

    /**
     * Sixteen subjects, again one empty SubjectBean subclass each, so every entry has the same
     * seven-key JSON shape as an academic subject.
     */
    public static class ArabicsubjectBean {

        @SerializedName("tajweedandmakhraj")
        private TajweedandmakhrajBean tajweedandmakhraj;
        @SerializedName("tahfeez")
        private TahfeezBean tahfeez;
        @SerializedName("dua")
        private DuaBean dua;
        @SerializedName("hadith")
        private HadithBean hadith;
        @SerializedName("asmaulhusna")
        private AsmaulhusnaBean asmaulhusna;
        @SerializedName("surahnames")
        private SurahnamesBean surahnames;
        @SerializedName("tipofthetongue")
        private TipofthetongueBean tipofthetongue;
        @SerializedName("arabicvocabulary")
        private ArabicvocabularyBean arabicvocabulary;
        @SerializedName("arabicpoem")
        private ArabicpoemBean arabicpoem;
        @SerializedName("arabicnumbers")
        private ArabicnumbersBean arabicnumbers;
        @SerializedName("arabicconversation")
        private ArabicconversationBean arabicconversation;
        @SerializedName("arabicwriting")
        private ArabicwritingBean arabicwriting;
        @SerializedName("tarteel")
        private TarteelBean tarteel;
        @SerializedName("tilawat")
        private TilawatBean tilawat;
        @SerializedName("arabiclanguage")
        private ArabiclanguageBean arabiclanguage;
        /**
         * The key isa sits in this group, while ise sits in the academic group. Each belongs to
         * its own object, so the two never collide.
         */
        @SerializedName("isa")
        private IsaBean isa;

        /**
         * Same accessor pattern as the academic group: the getter returns the held reference, and
         * the setter accepts only the matching subclass.
         */
        public TajweedandmakhrajBean getTajweedandmakhraj() {
            return tajweedandmakhraj;
        }

        public void setTajweedandmakhraj(TajweedandmakhrajBean tajweedandmakhraj) {
            this.tajweedandmakhraj = tajweedandmakhraj;
        }

        public TahfeezBean getTahfeez() {
            return tahfeez;
        }

        public void setTahfeez(TahfeezBean tahfeez) {
            this.tahfeez = tahfeez;
        }

        public DuaBean getDua() {
            return dua;
        }

        public void setDua(DuaBean dua) {
            this.dua = dua;
        }

        public HadithBean getHadith() {
            return hadith;
        }

        public void setHadith(HadithBean hadith) {
            this.hadith = hadith;
        }

        public AsmaulhusnaBean getAsmaulhusna() {
            return asmaulhusna;
        }

        public void setAsmaulhusna(AsmaulhusnaBean asmaulhusna) {
            this.asmaulhusna = asmaulhusna;
        }

        public SurahnamesBean getSurahnames() {
            return surahnames;
        }

        public void setSurahnames(SurahnamesBean surahnames) {
            this.surahnames = surahnames;
        }

        public TipofthetongueBean getTipofthetongue() {
            return tipofthetongue;
        }

        public void setTipofthetongue(TipofthetongueBean tipofthetongue) {
            this.tipofthetongue = tipofthetongue;
        }

        public ArabicvocabularyBean getArabicvocabulary() {
            return arabicvocabulary;
        }

        public void setArabicvocabulary(ArabicvocabularyBean arabicvocabulary) {
            this.arabicvocabulary = arabicvocabulary;
        }

        public ArabicpoemBean getArabicpoem() {
            return arabicpoem;
        }

        public void setArabicpoem(ArabicpoemBean arabicpoem) {
            this.arabicpoem = arabicpoem;
        }

        public ArabicnumbersBean getArabicnumbers() {
            return arabicnumbers;
        }

        public void setArabicnumbers(ArabicnumbersBean arabicnumbers) {
            this.arabicnumbers = arabicnumbers;
        }

        public ArabicconversationBean getArabicconversation() {
            return arabicconversation;
        }

        public void setArabicconversation(ArabicconversationBean arabicconversation) {
            this.arabicconversation = arabicconversation;
        }

        public ArabicwritingBean getArabicwriting() {
            return arabicwriting;
        }

        public void setArabicwriting(ArabicwritingBean arabicwriting) {
            this.arabicwriting = arabicwriting;
        }

        public TarteelBean getTarteel() {
            return tarteel;
        }

        public void setTarteel(TarteelBean tarteel) {
            this.tarteel = tarteel;
        }

        public TilawatBean getTilawat() {
            return tilawat;
        }

        public void setTilawat(TilawatBean tilawat) {
            this.tilawat = tilawat;
        }

        public ArabiclanguageBean getArabiclanguage() {
            return arabiclanguage;
        }

        public void setArabiclanguage(ArabiclanguageBean arabiclanguage) {
            this.arabiclanguage = arabiclanguage;
        }

        public IsaBean getIsa() {
            return isa;
        }

        public void setIsa(IsaBean isa) {
            this.isa = isa;
        }

        /**
         * Kept separate from the academic classes even though the shape is identical. The compiler
         * therefore rejects an EnglishBean where a TajweedandmakhrajBean is expected.
         */
        public static class TajweedandmakhrajBean extends SubjectBean {}

        public static class TahfeezBean extends SubjectBean {}

        public static class DuaBean extends SubjectBean {}

        public static class HadithBean extends SubjectBean {}

        public static class AsmaulhusnaBean extends SubjectBean {}

        public static class SurahnamesBean extends SubjectBean {}

        public static class TipofthetongueBean extends SubjectBean {}

        public static class ArabicvocabularyBean extends SubjectBean {}

        public static class ArabicpoemBean extends SubjectBean {}

        public static class ArabicnumbersBean extends SubjectBean {}

        public static class ArabicconversationBean extends SubjectBean {}

        public static class ArabicwritingBean extends SubjectBean {}

        public static class TarteelBean extends SubjectBean {}

        public static class TilawatBean extends SubjectBean {}

        public static class ArabiclanguageBean extends SubjectBean {}

        /**
         * The last of the sixteen empty subclasses; as with the others, any field added here joins
         * the JSON of this subject only.
         */
        public static class IsaBean extends SubjectBean {}
    }

    /**
     * The only group that mixes shapes: participationinactivities and physicaleducation use
     * ScoreBean with three values, and the two public speaking entries use SpeakingBean with
     * seven.
     */
    public static class ExtracurricularactivityBean {

        @SerializedName("participationinactivities")
        private ParticipationinactivitiesBean participationinactivities;
        /**
         * Public speaking reads its extra grades from the assesement keys. If a reply sends
         * assesment1 for it, Gson skips the unknown key by default and the field stays null.
         */
        @SerializedName("englishpublicspeaking")
        private EnglishpublicspeakingBean englishpublicspeaking;
        @SerializedName("arabicpublicspeaking")
        private ArabicpublicspeakingBean arabicpublicspeaking;
        @SerializedName("physicaleducation")
        private PhysicaleducationBean physicaleducation;

        public ParticipationinactivitiesBean getParticipationinactivities() {
            return participationinactivities;
        }

        public void setParticipationinactivities(ParticipationinactivitiesBean participationinactivities) {
            this.participationinactivities = participationinactivities;
        }

        public EnglishpublicspeakingBean getEnglishpublicspeaking() {
            return englishpublicspeaking;
        }

        public void setEnglishpublicspeaking(EnglishpublicspeakingBean englishpublicspeaking) {
            this.englishpublicspeaking = englishpublicspeaking;
        }

        public ArabicpublicspeakingBean getArabicpublicspeaking() {
            return arabicpublicspeaking;
        }

        public void setArabicpublicspeaking(ArabicpublicspeakingBean arabicpublicspeaking) {
            this.arabicpublicspeaking = arabicpublicspeaking;
        }

        public PhysicaleducationBean getPhysicaleducation() {
            return physicaleducation;
        }

        public void setPhysicaleducation(PhysicaleducationBean physicaleducation) {
            this.physicaleducation = physicaleducation;
        }

        /**
         * Extends ScoreBean, not SubjectBean, so only 1st, 2nd and overall are read or written,
         * and assessment keys in its JSON are dropped.
         */
        public static class ParticipationinactivitiesBean extends ScoreBean {}

        /**
         * Shares SpeakingBean with the Arabic public speaking entry, so both serialize to the same
         * seven keys.
         */
        public static class EnglishpublicspeakingBean extends SpeakingBean {}

        public static class ArabicpublicspeakingBean extends SpeakingBean {}

        public static class PhysicaleducationBean extends ScoreBean {}
    }

    /**
     * Six traits, all ScoreBean subclasses, so each carries only 1st, 2nd and overall.
     */
    public static class PersonalityprofileBean {

        @SerializedName("conduct")
        private ConductBean conduct;
        @SerializedName("punctuality")
        private PunctualityBean punctuality;
        @SerializedName("confidence")
        private ConfidenceBean confidence;
        @SerializedName("neatness")
        private NeatnessBean neatness;
        /**
         * The key cleaness is matched as written and is separate from neatness above; changing
         * either string breaks the mapping for that trait alone.
         */
        @SerializedName("cleaness")
        private CleanessBean cleaness;
        @SerializedName("attendance")
        private AttendanceBean attendance;

        public ConductBean getConduct() {
            return conduct;
        }

        public void setConduct(ConductBean conduct) {
            this.conduct = conduct;
        }

        public PunctualityBean getPunctuality() {
            return punctuality;
        }

        public void setPunctuality(PunctualityBean punctuality) {
            this.punctuality = punctuality;
        }

        public ConfidenceBean getConfidence() {
            return confidence;
        }

        public void setConfidence(ConfidenceBean confidence) {
            this.confidence = confidence;
        }

        public NeatnessBean getNeatness() {
            return neatness;
        }

        public void setNeatness(NeatnessBean neatness) {
            this.neatness = neatness;
        }

        public CleanessBean getCleaness() {
            return cleaness;
        }

        public void setCleaness(CleanessBean cleaness) {
            this.cleaness = cleaness;
        }

        public AttendanceBean getAttendance() {
            return attendance;
        }

        public void setAttendance(AttendanceBean attendance) {
            this.attendance = attendance;
        }

        public static class ConductBean extends ScoreBean {}

        public static class PunctualityBean extends ScoreBean {}

        public static class ConfidenceBean extends ScoreBean {}

        public static class NeatnessBean extends ScoreBean {}

        public static class CleanessBean extends ScoreBean {}

        /**
         * Held as three strings like the traits beside it; any numeric reading of the values is up
         * to the caller.
         */
        public static class AttendanceBean extends ScoreBean {}
    }

    /**
     * First term, second term and overall grade.
     */
    public static class ScoreBean {

        @SerializedName("1st")
        private String $1st;
        @SerializedName("2nd")
        private String $2nd;
        /**
         * All three values are strings, so a mark like 85 and a letter like A both fit, and
         * nothing here checks which one is given.
         */
        @SerializedName("overall")
        private String overall;

        public String get$1st() {
            return $1st;
        }

        /**
         * Accepts any string, including null. With a Gson built without serializeNulls, a null
         * grade is left out of the JSON instead of being written as null.
         */
        public void set$1st(String $1st) {
            this.$1st = $1st;
        }

        public String get$2nd() {
            return $2nd;
        }

        public void set$2nd(String $2nd) {
            this.$2nd = $2nd;
        }

        public String getOverall() {
            return overall;
        }

        public void setOverall(String overall) {
            this.overall = overall;
        }
    }

    /**
     * A graded subject: the term grades plus the four assessments.
     */
    public static class SubjectBean extends ScoreBean {

        /**
         * These four keys join the inherited 1st, 2nd and overall, so a fully set subject
         * serializes to seven keys: 1st, 2nd, overall and assesment1 to assesment4.
         */
        @SerializedName("assesment1")
        private String assesment1;
        @SerializedName("assesment2")
        private String assesment2;
        @SerializedName("assesment3")
        private String assesment3;
        @SerializedName("assesment4")
        private String assesment4;

        /**
         * Plain accessors with no check linking an assessment to a term; which value lands in
         * which slot depends only on the setter the caller picks.
         */
        public String getAssesment1() {
            return assesment1;
        }

        public void setAssesment1(String assesment1) {
            this.assesment1 = assesment1;
        }

        public String getAssesment2() {
            return assesment2;
        }

        public void setAssesment2(String assesment2) {
            this.assesment2 = assesment2;
        }

        public String getAssesment3() {
            return assesment3;
        }

        public void setAssesment3(String assesment3) {
            this.assesment3 = assesment3;
        }

        public String getAssesment4() {
            return assesment4;
        }

        public void setAssesment4(String assesment4) {
            this.assesment4 = assesment4;
        }
    }

    /**
     * Public speaking: the term grades plus four assessments, spelt assesement here.
     */
    public static class SpeakingBean extends ScoreBean {

        /**
         * These keys differ from SubjectBean's assesment keys, so Gson will not map one shape onto
         * the other. Copying between them means calling the getters and setters one pair at a
         * time.
         */
        @SerializedName("assesement1")
        private String assesement1;
        @SerializedName("assesement2")
        private String assesement2;
        @SerializedName("assesement3")
        private String assesement3;
        @SerializedName("assesement4")
        private String assesement4;

        public String getAssesement1() {
            return assesement1;
        }

        public void setAssesement1(String assesement1) {
            this.assesement1 = assesement1;
        }

        public String getAssesement2() {
            return assesement2;
        }

        public void setAssesement2(String assesement2) {
            this.assesement2 = assesement2;
        }

        public String getAssesement3() {
            return assesement3;
        }

        public void setAssesement3(String assesement3) {
            this.assesement3 = assesement3;
        }

        public String getAssesement4() {
            return assesement4;
        }

        public void setAssesement4(String assesement4) {
            this.assesement4 = assesement4;
        }
    }
}
