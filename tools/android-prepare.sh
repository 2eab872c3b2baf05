#!/usr/bin/env bash
# Makes the project's AAR dependencies usable by plain Maven and links the Android resources.
# Run by exec-maven-plugin in generate-sources (see pom.xml), after maven-dependency-plugin wrote
# the lists of resolved AAR files and unpacked the framework resources.
#
#   android-prepare.sh BASEDIR FRAMEWORK LOCAL_REPO
#
#   BASEDIR     ${project.basedir}
#   FRAMEWORK   what aapt -I links against: an APK/JAR with resources.arsc + AndroidManifest.xml,
#               or a folder holding those two files (packed here into FRAMEWORK.apk)
#   LOCAL_REPO  ${settings.localRepository} (only used to name the unpacked AARs group_artifact-version)
#   TARGET      ${project.build.directory} (default BASEDIR/target)
#   BRING_IN    optional: a file listing paths of left-out.txt to compile all the same in this build
#               (mvn -Dbring.in=FILE: try files in before taking them off the list)
#
# First it copies src/main/java to TARGET/src-build, less every file or folder that left-out.txt names
# (one path a line, relative to src/main/java; a folder ends with '/'; '#' starts a comment).
#
# Reads : target/android/aars-main.txt   AARs of scope compile+runtime (':'-separated, class path order)
#         target/android/aars-test.txt   AARs of every scope (same format)
# Writes: target/classes/**              classes.jar (+ libs/*.jar) of every main AAR, unpacked
#         target/test-classes/**         the same for test-only AARs (androidx.test:core, monitor, ...)
#         target/generated-sources/r     R.java of the app package (all resources) and of every library
#                                        package (only the symbols in that library's R.txt, final ids)
#         target/android/resources.ap_   resource APK: compiled manifest, resources.arsc, res/, assets/
#         target/android/R.txt           every symbol with its final id
#         target/android/AndroidManifest.xml  app manifest merged with the AARs' (tools/manifest-merger)
#         target/test-classes/com/android/tools/test_config.properties   for Robolectric
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
FRAMEWORK=$2
LOCAL_REPO=${3:-}
AAPT=${AAPT:-aapt}
T=${4:-$BASEDIR/target}
OUT=$T/android
GEN=$T/generated-sources/r
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

# ---- the sources that are in the build: src/main/java less left-out.txt ----
rm -rf "$T/src-build"; mkdir -p "$T"
cp -a "$BASEDIR/src/main/java" "$T/src-build"
BRING_IN=${5:-}
if [ -f "$BASEDIR/left-out.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASEDIR/left-out.txt" \
    | { if [ -n "$BRING_IN" ] && [ -f "$BRING_IN" ]; then grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BRING_IN") || true; else cat; fi; } \
    | while IFS= read -r p; do rm -rf "${T:?}/src-build/$p"; done
fi

need() { command -v "$1" >/dev/null || { echo "android-prepare: '$1' not found (apt-get install $2)" >&2; exit 1; }; }
need "$AAPT" aapt; need unzip unzip; need perl perl; need jar openjdk-17-jdk-headless

mkdir -p "$OUT/aar" "$OUT/stamps" "$T/classes" "$T/test-classes/com/android/tools"

if [ -d "$FRAMEWORK" ]; then   # aapt -I wants a zip: pack resources.arsc + AndroidManifest.xml once
  if [ ! -f "$FRAMEWORK.apk" ] || [ "$FRAMEWORK/resources.arsc" -nt "$FRAMEWORK.apk" ]; then
    (cd "$FRAMEWORK" && jar --create --no-manifest --file "$FRAMEWORK.apk" resources.arsc AndroidManifest.xml)
  fi
  FRAMEWORK=$FRAMEWORK.apk
fi
[ -f "$FRAMEWORK" ] || { echo "android-prepare: framework resources '$FRAMEWORK' missing" >&2; exit 1; }

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# aapt1 (Android 10) predates aapt2-only syntax that current AARs ship. Rewrite it in the unpacked copy:
#  - <id name="x"/>                         -> <item type="id" name="x"/>  (activity, lifecycle, savedstate, core-viewtree)
#  - <attr name="android:x" format="..."/>  -> <attr name="android:x"/>     (constraintlayout: "already been defined")
#  - <dimen name="x">30%</dimen>            -> <item type="dimen" format="fraction" ...>  (material: "Fraction types not allowed")
#  - <macro name="m">v</macro> + @macro/m   -> v inlined                    (material >= 1.9)
#  - "@id/x" in layouts/xml                 -> "@+id/x"                     (aapt1 fails on forward references)
fix_res() {
  local res=$1 macros=$2
  find "$res" -path '*/values*' -name '*.xml' -type f -exec perl -0pi -e '
    s#<id(\s[^>]*?)\s*/>#<item type="id"$1/>#g;
    s#<id(\s[^>]*?)>\s*</id>#<item type="id"$1/>#g;
    s#(<attr\s[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"#$1#g;
    s#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")#$1$2#g;
    s#<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
  ' {} +
  find "$res" -name '*.xml' -type f ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
  if grep -rlq '<macro' "$res"; then
    find "$res" -path '*/values*' -name '*.xml' -type f -exec perl -0ne '
      while (/<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { my ($n,$v)=($1,$2); $v =~ s/^\s+|\s+$//g; print "$n\t$v\n" }
    ' {} + > "$macros"
    MACROS=$macros find "$res" -name '*.xml' -type f -exec perl -0pi -e '
      BEGIN { local $/ = "\n"; open my $f, "<", $ENV{MACROS} or die; while (<$f>) { chomp; my ($n,$v)=split /\t/,$_,2; $m{$n}=$v } }
      for my $i (1..5) { last unless s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge }
      s#[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?##gs;
    ' {} +
  fi
}

aar_name() {   # /repo/androidx/core/core/1.13.1/core-1.13.1.aar -> androidx.core_core-1.13.1
  local aar=$1 rel
  if [ -n "$LOCAL_REPO" ] && [ "${aar#"$LOCAL_REPO"/}" != "$aar" ]; then
    rel=${aar#"$LOCAL_REPO"/}
    local v a g
    v=$(basename "$(dirname "$rel")"); a=$(basename "$(dirname "$(dirname "$rel")")")
    g=$(dirname "$(dirname "$(dirname "$rel")")"); g=${g//\//.}
    echo "${g}_${a}-${v}"
  else
    echo "$(basename "$aar" .aar)-$(printf '%s' "$aar" | cksum | cut -d' ' -f1)"
  fi
}

RES_DIRS=()      # in class path order: dependents before dependencies (first -S wins in aapt1)
declare -A PKG_RTXT=()
explode() {   # explode AAR DEST_CLASSES
  local aar=$1 dest=$2 name dir
  name=$(aar_name "$aar"); dir=$OUT/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then fix_res "$dir/res" "$dir/macros.tsv"; fi
    touch "$dir/.done"
    rm -f "$OUT/stamps/$name"
  fi
  # Library classes go straight into the output folder: Maven then has them on every class path.
  if [ ! -f "$OUT/stamps/$name" ] || [ ! -f "$dest/.aar-unpacked" ]; then
    local j
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && [ "$(stat -c %s "$j")" -gt 22 ] || continue   # an empty zip (sdp) has no classes
      unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
        'module-info.class' 'META-INF/versions/*' 2> >(grep -v 'excluded filename not matched' >&2)
    done
    echo "$dest" > "$OUT/stamps/$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_DIRS+=("$dir/res")
    local p; p=$(manifest_package "$dir/AndroidManifest.xml")
    if [ -n "$p" ] && [ -s "$dir/R.txt" ]; then PKG_RTXT[$p]="${PKG_RTXT[$p]:-} $dir/R.txt"; fi
  fi
}

read_list() { if [ -s "$1" ]; then tr ':' '\n' < "$1" | sed '/^$/d'; fi; }
mapfile -t MAIN_AARS < <(read_list "$OUT/aars-main.txt")
mapfile -t ALL_AARS  < <(read_list "$OUT/aars-test.txt")

# a fresh target/classes (mvn clean, or deleted by hand) needs every AAR unpacked again
for d in "$T/classes" "$T/test-classes"; do [ -f "$d/.aar-unpacked" ] || rm -f "$OUT"/stamps/*; done
for a in "${MAIN_AARS[@]}"; do explode "$a" "$T/classes"; done
for a in "${ALL_AARS[@]}"; do
  case " ${MAIN_AARS[*]} " in *" $a "*) continue;; esac
  explode "$a" "$T/test-classes"
done
touch "$T/classes/.aar-unpacked" "$T/test-classes/.aar-unpacked"

APP_PKG=$(manifest_package "$MANIFEST")

# ---- manifest merger (AGP's, from the registry): app manifest + every AAR's manifest ----
# Brings in the libraries' providers (androidx.startup: WorkManager, ProcessLifecycleOwner, emoji2...),
# services, receivers and permissions. Off with ANDROID_MERGE_MANIFESTS=false.
MERGED=$MANIFEST
if [ "${ANDROID_MERGE_MANIFESTS:-true}" = true ] && [ -f "$BASEDIR/tools/manifest-merger/pom.xml" ]; then
  MERGED=$OUT/AndroidManifest.xml
  LIB_MANIFESTS=()
  for a in "${ALL_AARS[@]}"; do
    case " ${MAIN_AARS[*]} " in *" $a "*) ;; *) continue;; esac   # main AARs only
    m=$OUT/aar/$(aar_name "$a")/AndroidManifest.xml
    [ -f "$m" ] && LIB_MANIFESTS+=("$m")
  done
  printf '%s\n' "$MANIFEST" "${LIB_MANIFESTS[@]}" > "$OUT/manifests.new"
  if [ ! -f "$MERGED" ] || ! cmp -s "$OUT/manifests.new" "$OUT/manifests.txt" || [ "$MANIFEST" -nt "$MERGED" ]; then
    if [ ! -s "$OUT/merger-classpath.txt" ]; then
      mvn -q -B ${LOCAL_REPO:+-Dmaven.repo.local="$LOCAL_REPO"} -f "$BASEDIR/tools/manifest-merger/pom.xml" \
        dependency:build-classpath -Dmdep.outputFile="$OUT/merger-classpath.txt" >/dev/null
    fi
    java -cp "$(cat "$OUT/merger-classpath.txt")" com.android.manifmerger.Merger \
      --main "$MANIFEST" --libs "$(IFS=:; echo "${LIB_MANIFESTS[*]}")" \
      --placeholder applicationId="$APP_PKG" --remove-tools-declarations --out "$MERGED"
    mv "$OUT/manifests.new" "$OUT/manifests.txt"
  fi
fi

# ---- aapt: only when an input changed since the last resources.ap_ ----
printf '%s\n' "$FRAMEWORK" "$MERGED" "${RES_DIRS[@]}" > "$OUT/inputs.new"
if [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] && cmp -s "$OUT/inputs.new" "$OUT/inputs.txt" \
   && [ -z "$(find "$MERGED" "$APP_RES" "$APP_ASSETS" -newer "$OUT/resources.ap_" 2>/dev/null | head -n1)" ]; then
  echo "android-prepare: resources up to date"
else
  ARGS=(package -f -m --auto-add-overlay -M "$MERGED" -I "$FRAMEWORK"
        -J "$OUT/r-app" -F "$OUT/resources.ap_" --output-text-symbols "$OUT")
  [ -d "$APP_RES" ] && ARGS+=(-S "$APP_RES")
  for d in "${RES_DIRS[@]}"; do ARGS+=(-S "$d"); done
  [ -d "$APP_ASSETS" ] && ARGS+=(-A "$APP_ASSETS")
  rm -rf "$GEN" "$OUT/r-app"; mkdir -p "$GEN" "$OUT/r-app"
  echo "android-prepare: ${#ALL_AARS[@]} AARs, ${#RES_DIRS[@]} with resources; aapt -I $(basename "$FRAMEWORK")"
  printf '%q ' "$AAPT" "${ARGS[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
  "$AAPT" "${ARGS[@]}"

  # R of each library package: the symbols of its own R.txt with the final ids of target/android/R.txt
  # (what AGP does; aapt --extra-packages would copy all ~10k symbols into every package).
  for p in "${!PKG_RTXT[@]}"; do
    [ "$p" = "$APP_PKG" ] && continue
    mkdir -p "$GEN/${p//.//}"
    # shellcheck disable=SC2086
    awk -v pkg="$p" '
      FNR == NR { if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[$2 " " $3] = v } else val[$2 " " $3] = $4; next }
      seen[$2 " " $3]++ { next }
      $1 == "int[]" && (($2 " " $3) in arr) { out[$2] = out[$2] "        public static final int[] " $3 " = " arr[$2 " " $3] ";\n"; next }
      $1 == "int" && (($2 " " $3) in val)   { out[$2] = out[$2] "        public static final int " $3 " = " val[$2 " " $3] ";\n" }
      END {
        print "/* Generated by tools/android-prepare.sh from R.txt. */\npackage " pkg ";\n\npublic final class R {\n    private R() {}"
        for (t in out) printf "    public static final class %s {\n        private %s() {}\n%s    }\n", t, t, out[t]
        print "}"
      }' "$OUT/R.txt" ${PKG_RTXT[$p]} > "$GEN/${p//.//}/R.java"
  done
  mv "$OUT/inputs.new" "$OUT/inputs.txt"
fi

# R of the app package: aapt's (every symbol), unless src/main/java has a hand-written one
# (both would be a duplicate class for javac).
APP_R=${APP_PKG//.//}/R.java
if [ -f "$T/src-build/$APP_R" ]; then
  echo "android-prepare: using hand-written $APP_R (not on left-out.txt)"
  rm -f "$GEN/$APP_R"
elif ! cmp -s "$OUT/r-app/$APP_R" "$GEN/$APP_R"; then
  mkdir -p "$(dirname "$GEN/$APP_R")"; cp "$OUT/r-app/$APP_R" "$GEN/$APP_R"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MERGED
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
