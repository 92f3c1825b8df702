#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources).
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
#  2. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into
#     target/classes (compile/runtime AARs) or target/test-classes (test-only AARs),
#  3. patches the few aapt2-only constructs in the unpacked library res (copies, not the AARs),
#  4. runs Debian's aapt v1: R.java for the app and every library package + target/resources.apk.
set -euo pipefail
BASE=$1 OUT=$2 FRAMEWORK=$3 R_MODE=${4:-slim}   # slim | full (see the end)
AAR_DIR=$OUT/aar GEN=$OUT/generated-sources/r
mkdir -p "$AAR_DIR" "$GEN" "$OUT/classes" "$OUT/test-classes"
exec 9>"$OUT/.android-res.lock"; flock 9   # one run at a time

# up to date? (same AAR list, no app res/manifest/asset/script change, outputs present)
sig=$( { cat "$OUT/aars-all.txt"; find "$BASE/src/main/res" "$BASE/src/main/assets" \
          "$BASE/src/main/AndroidManifest.xml" "$0" -printf '%p %T@ %s\n' 2>/dev/null | sort || true; } | md5sum)
if [[ -f $OUT/resources.apk && -f $OUT/classes/.aar-classes && -n $(ls -A "$GEN") &&
      $(cat "$OUT/.android-res.sig" 2>/dev/null) == "$sig" ]]; then exit 0; fi
rm -f "$OUT/.android-res.sig"

list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(list "$OUT/aars-main.txt")
mapfile -t ALL  < <(list "$OUT/aars-all.txt")
declare -A IS_MAIN=(); for a in "${MAIN[@]}"; do IS_MAIN[$a]=1; done

res=(-S "$BASE/src/main/res")   # app first: left-most -S wins
pkgs=() libs=()
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
for aar in "${ALL[@]}"; do
  d=$AAR_DIR/$(basename "$aar" .aar)
  if [[ ! -f $d/.stamp || $aar -nt $d/.stamp ]]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # aapt v1 rejects two things aapt2 accepts in AAR values: <id name=".."/> and a format on an
    # android: attr inside <declare-styleable> ("Attribute android:alpha has already been defined")
    find "$d" -path '*/res/values*' -name '*.xml' -exec perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")}{$1$2}g;
      s{(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
      s{<dimen\s+name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;' {} +
    # ... and a forward reference "@id/x" in a layout to an id that only a later "@+id/x" creates
    find "$d/res" -name '*.xml' ! -path '*/res/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} + 2>/dev/null || true
    touch "$d/.stamp"
  fi
  dest=$OUT/test-classes; [[ -n ${IS_MAIN[$aar]:-} ]] && dest=$OUT/classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [[ -f $j ]] && unzip -qo "$j" -d "$dest"
  done
  [[ -z ${IS_MAIN[$aar]:-} ]] && continue
  [[ -d $d/res && -n $(ls -A "$d/res") ]] && res+=(-S "$d/res")
  if [[ -s $d/R.txt ]]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [[ -n $p && $p != "$app_pkg" && " ${pkgs[*]} " != *" $p "* ]] && pkgs+=("$p") && libs+=("$d")
  fi
done
assets=(); [[ -d $BASE/src/main/assets ]] && assets=(-A "$BASE/src/main/assets")

rm -rf "$GEN" "$OUT/r-txt"; mkdir -p "$GEN" "$OUT/r-txt"
# full: aapt writes every library's R.java itself, each with ALL ~6000 symbols (34 files, 77 MB here).
# slim: aapt writes the app's R.java and R.txt; each library gets an R.java with only the symbols of
#       its own R.txt (as the Android Gradle plugin does), with the app's final ids: ~70x less to compile.
extra=(); [[ $R_MODE == full ]] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29
     -M "$BASE/src/main/AndroidManifest.xml"
     -I "$FRAMEWORK"
     "${res[@]}" "${assets[@]}"
     "${extra[@]}" --output-text-symbols "$OUT/r-txt"
     -J "$GEN" -F "$OUT/resources.apk")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
out=$("${cmd[@]}" 2>&1) || { printf '%s\n' "$out" >&2; exit 1; }
printf '%s\n' "$out" | grep -v -e '^max res [0-9]*, skipping' -e '^$' || true

if [[ $R_MODE != full ]]; then
  for i in "${!libs[@]}"; do
    p=${pkgs[$i]} f=$GEN/${pkgs[$i]//.//}/R.java
    mkdir -p "$(dirname "$f")"
    awk -v pkg="$p" '
      FNR == NR { if (!(($2 " " $3) in want)) { want[$2 " " $3] = $1; order[++n] = $2 " " $3 } next }
      (($2 " " $3) in want) { have[$2 " " $3] = $0 }
      END {
        for (i = 1; i <= n; i++) {
          k = order[i]; split(k, kt, " "); t = kt[1]; name = kt[2]
          if (!(t in seen)) { seen[t] = 1; types[++nt] = t }
          if (k in have) { line = have[k] } else { line = want[k] " " k (want[k] == "int[]" ? " { }" : " 0"); miss++ }
          if (line ~ /^int\[\]/) { v = line; sub(/^[^{]*/, "", v); decl = "int[] " name " = " v }
          else { split(line, w, " "); decl = "int " name " = " w[4] }
          body[t] = body[t] "    public static final " decl ";\n"
        }
        printf "/* generated from R.txt of %s by tools/android-res.sh; %d symbol(s) not in the app (set to 0) */\n", pkg, miss
        printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
        for (i = 1; i <= nt; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", types[i], types[i], body[types[i]]
        print "}"
      }' "${libs[$i]}/R.txt" "$OUT/r-txt/R.txt" > "$f"
  done
fi
touch "$OUT/classes/.aar-classes"; echo "$sig" > "$OUT/.android-res.sig"
