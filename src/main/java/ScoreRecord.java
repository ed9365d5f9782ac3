/**
 * Collects the fields of the activation SMS, with empty or zero defaults and ascending set to
 * true. serialize writes the name, a space and the id, then the remaining fields separated by 'q'.
 * Rank and count are joined by 'x', the two flags become ts/nts and sof/son, and the literal ofex
 * comes right before the level. For example, name A, id 5, not time-sensitive, category 9, rank
 * 240, count 320, ascending, level 7, score 3 and total 60 give "A
 * 5qntsq9q240x320qsofqofex7q3q60". toString returns the same text.
 */
public class ScoreRecord {
   private String name;
   private int id;
   private boolean timeSensitive;
   private String category;
   private int rank;
   private int count;
   private boolean ascending;
   private int level;
   private int score;
   private int total;


   public ScoreRecord() {
      this.name = "";
      this.id = 0;
      this.timeSensitive = false;
      this.category = "";
      this.rank = 0;
      this.count = 0;
      this.ascending = true;
      this.level = 0;
      this.score = 0;
      this.total = 0;
   }   
   
   public String serialize() {
      // <name> <id>q<ts/nts>q<category>q<rank>x<count>q<sof/son>qofex<level>q<score>q<total>
      return name + " " + String.valueOf(id) + "q" + timeSensitiveFlag() + "q" + category + "q" + formatRank() + "q" + ascendingFlag() + "q" + "ofex" + String.valueOf(level) + "q" + String.valueOf(score) + "q" + String.valueOf(total);
   }
   
   private String formatRank() {
      return String.valueOf(rank) + "x" + String.valueOf(count);
   }
   
   private String timeSensitiveFlag() {
      if (timeSensitive) {
         return "ts";
      } else {
         return "nts";
      }
   }
   
   private String ascendingFlag() {
      if (ascending) {
         return "sof";
      } else {
         return "son";
      }
   }
   
   public String toString() {
      return serialize();
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public void setAscending(boolean ascending) {
      this.ascending = ascending;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public void setRank(int rank) {
      this.rank = rank;
   }

   public void setTimeSensitive(boolean timeSensitive) {
      this.timeSensitive = timeSensitive;
   }

   public void setCategory(String category) {
      this.category = category;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setScore(int score) {
      this.score = score;
   }

   public void setTotal(int total) {
      this.total = total;
   }

   
}
